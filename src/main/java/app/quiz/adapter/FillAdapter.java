/*
 * Binds the answer slots of a word quiz, one card per LabelItem, where a label of "__" marks an
 * empty slot. Each bind draws the border on selectedPosition and colours every card from the
 * adapter-wide highlighted and shaking flags. Until solved is set, it gives empty slots a
 * FillSlotClickListener and filled ones a FilledSlotClickListener. Those listeners cast callback
 * to QuizActivity and change its letter lists and cursor, then call notifyDataSetChanged, so the
 * flags here are read afresh on every bind.
 */
package app.quiz.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ru.evlero.country.R;

import app.model2.LabelItem;
import app.quiz.util.AppUtils;

import java.util.List;

public class FillAdapter extends RecyclerView.Adapter {
    /**
     * Both slot listeners ignore taps while this is null; when set it must be a QuizActivity,
     * since they cast it.
     */
    public FillHost callback;
    /**
     * Index of the slot drawn with a border; -1, or any index outside the list, leaves every
     * border hidden.
     */
    public int selectedPosition;
    /**
     * Once true, binding attaches no new click listeners to the slots.
     */
    public boolean solved = false;
    public boolean highlighted = false;
    public boolean shaking = false;
    public Activity activity;
    public List<LabelItem> letters;

    public FillAdapter(Activity activity, List<LabelItem> letters) {
        this.activity = activity;
        this.letters = letters;
    }

    @Override
    public int getItemCount() {
        return this.letters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LetterViewHolder viewHolder = (LetterViewHolder) holder;
        viewHolder.letterView.setVisibility(View.VISIBLE);
        viewHolder.letterView.setText(this.letters.get(position).label);
        if (this.selectedPosition == position) {
            viewHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.borderView.setVisibility(View.GONE);
        }
        // Highlighted or shaking slots use colorPrimary with white text. Other
        // slots use the theme background and text colour.
        if (this.highlighted || this.shaking) {
            viewHolder.cardView.setCardBackgroundColor(AppUtils.getThemeAttrValue(this.activity, R.attr.colorPrimary));
            viewHolder.letterView.setTextColor(Color.WHITE);
        } else {
            viewHolder.cardView.setCardBackgroundColor(AppUtils.getThemeAttrValue(this.activity, R.attr.background));
            viewHolder.letterView.setTextColor(AppUtils.getThemeAttrValue(this.activity, ru.evlero.country.R.attr.theme_text_color));
        }
        // Starts the shake on each bound card; ShakeEndListener keeps restarting it until shaking
        // is cleared.
        if (this.shaking) {
            Animation animation = AnimationUtils.loadAnimation(this.activity, ru.evlero.country.R.anim.shake);
            viewHolder.cardView.startAnimation(animation);
            animation.setAnimationListener(new ShakeEndListener(this, viewHolder));
        }
        if (!this.solved) {
            // The listener is chosen from the text just set from the label, so a label of "__"
            // means the slot is empty.
            if (viewHolder.letterView.getText().toString().equals("__")) {
                viewHolder.letterView.setOnClickListener(new FillSlotClickListener(this, position));
            } else {
                viewHolder.letterView.setOnClickListener(new FilledSlotClickListener(this, position, viewHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(ru.evlero.country.R.layout.item_fill_en, parent, false);
        return new LetterViewHolder(view);
    }

    public class LetterViewHolder extends RecyclerView.ViewHolder {
        public TextView letterView;
        public TextView borderView;
        public CardView cardView;

        public LetterViewHolder(View itemView) {
            super(itemView);
            this.letterView = itemView.findViewById(ru.evlero.country.R.id.textView);
            this.borderView = itemView.findViewById(ru.evlero.country.R.id.border_view);
            this.cardView = itemView.findViewById(ru.evlero.country.R.id.cardView);
        }
    }

  public  interface FillHost {
    }
}
