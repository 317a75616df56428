/*
 * Shows one card per LevelItem, titled with the level string and its number. Levels whose visible
 * is 1 are open: the level equal to AppUtils.getCurrentLevel gets an animated unlock icon, other
 * open ones a tick, and a tap opens the quiz through LevelClickListener. Other levels show a lock,
 * and a tap only shows a toast. Both click listeners need host to be set to a LevelActivity.
 */
package app.quiz.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model2.LevelItem;
import app.quiz.util.AppUtils;
import ru.evlero.country.R;

public class LevelAdapter extends RecyclerView.Adapter {

    /**
     * Taps are ignored while this is null.
     */
    public LevelAdapter.LevelHost host;
    public Activity activity;
    public List<LevelItem> levels;


    public   LevelAdapter(
            Activity activity,
            List<LevelItem> levels) {
        this.activity = activity;
        this.levels = levels;
    }


    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
        LevelItem levelsItem=levels.get(position);
        levelViewHolder.titleView.setText(activity.getString(R.string.level)+" " +levelsItem.level);
        // Every branch sets both the icon and a listener, so a recycled holder never keeps the
        // previous level's icon or click target.
        if (levelsItem.visible==1){
            if (AppUtils.getCurrentLevel(activity)==levels.get(position).level){
                // The play animation runs only on the current level's icon and is started again on
                // each bind of that row.
                levelViewHolder.lockIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.play));
                levelViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);
            }else {
                levelViewHolder.lockIcon.setImageResource(R.drawable.ic_tick);
            }
            levelViewHolder.itemView.setOnClickListener(new LevelClickListener(this,position));
        }else {
            levelViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);
            levelViewHolder.itemView.setOnClickListener(new LockedLevelClickListener(this,position));
        }

        // oval two-colour gradient behind the lock icon
        ImageView lockIcon = levelViewHolder.lockIcon;
        // The gradient runs top to bottom from colorPrimary to colorPrimaryDark of the current
        // theme and is rebuilt on each bind.
        int[] colors = {AppUtils.getThemeAttrValue(activity, R.attr.colorPrimary),
                AppUtils.getThemeAttrValue(activity, R.attr.colorPrimaryDark)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setShape(GradientDrawable.OVAL);
        lockIcon.setBackgroundDrawable(drawable);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(
                R.layout.item_level,
                parent,
                false);
        return new LevelViewHolder(view);
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView lockIcon;

        public LevelViewHolder(View view) {

            super(view);

          titleView = view.findViewById(R.id.text_no);
            lockIcon = view.findViewById(R.id.image_lock);
            CardView cellView = view.findViewById(R.id.cell);
        }
    }

  public interface LevelHost {

    }
}
