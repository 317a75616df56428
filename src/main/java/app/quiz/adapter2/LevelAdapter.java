/*
 * Lists levels as cards, each titled with the localized word for level and the level number, with
 * an icon that shows the level's state. Rows whose visible field is 1 are open: the row matching
 * GameUtils.getCurrentLevel plays the play animation on an unlock icon, the other open rows show a
 * tick, and a tap goes to LevelOpenClickListener. Any other visible value shows a lock and sends
 * the tap to LockedLevelClickListener. Every icon sits on an oval gradient built from the theme's
 * primary colors.
 */
package app.quiz.adapter2;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.List;

import ru.evlero.country.R;
import app.quiz.util.AppUtils;
import app.quiz.util2.GameUtils;
import game.model.LevelInfo;

public class LevelAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<LevelInfo> levels;
    public LevelCallback callback;

    public LevelAdapter(Activity activity, List<LevelInfo> levels) {
        this.activity = activity;
        this.levels = levels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_level, parent, false);
        return new LevelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelHolder holderLevel = (LevelHolder) holder;
        LevelInfo levelInfo = levels.get(position);
        // For level 3 the title is the level string, a space, then 3.
        holderLevel.title.setText(activity.getString(R.string.level) + " " + levelInfo.level);
        // Only the exact value 1 counts as open; 0 or any other number falls to the locked branch.
        if (levelInfo.visible == 1) {
            if (GameUtils.getCurrentLevel(activity) == levels.get(position).level) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.play);
                holderLevel.lockIcon.startAnimation(animation);
                // Each branch sets its own image, so a recycled holder never keeps the icon of
                // another row.
                holderLevel.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                holderLevel.lockIcon.setImageResource(R.drawable.ic_tick);
            }

            holderLevel.itemView.setOnClickListener(new LevelOpenClickListener(this, position));
        } else {
            holderLevel.lockIcon.setImageResource(R.drawable.ic_lock);
            holderLevel.itemView.setOnClickListener(new LockedLevelClickListener(this, position));
        }
        DateFormat dateFormat = GameUtils.timeFormat;
        // The gradient runs top to bottom from colorPrimary to colorPrimaryDark. A new drawable is
        // made on each bind, so no two icons share a background object.
        int[] colors = {AppUtils.getThemeAttrValue(activity, R.attr.colorPrimary),
                GameUtils.getThemeValue(activity, R.attr.colorPrimaryDark)};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setShape(GradientDrawable.OVAL);
        holderLevel.lockIcon.setBackgroundDrawable(gd);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class LevelHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView lockIcon;

        public LevelHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_no);
            lockIcon = view.findViewById(R.id.image_lock);
            CardView cell = view.findViewById(R.id.cell);
        }
    }

    public interface LevelCallback {
    }
}
