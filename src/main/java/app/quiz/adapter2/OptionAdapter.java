/*
 * Shows the pool of letters the player picks from as a grid of square cards, one per OptionItem.
 * Each bind sizes the card from the screen width, attaches a press animation, and sets the
 * background and text color from selected and the dimming from disabled. While locked is false, a
 * usable letter gets a LetterFillClickListener carrying the adapter, the item and its position,
 * and any other letter gets the shared no-op listener.
 */
package app.quiz.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.evlero.country.R;
import app.quiz.util2.GameUtils;
import app.quiz.util2.TapListener;
import game.model.OptionItem;
import lib.press.anim.PressAnimator;

public class OptionAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<OptionItem> options;
    public OptionCallback callback;
    /**
     * When this is true, bind leaves listeners as they are, so taps still reach whatever handler
     * the card already had.
     */
    public boolean locked;

    public OptionAdapter(Activity activity, List<OptionItem> options) {
        this.locked = false;
        this.activity = activity;
        this.options = options;
        GestureDetector gestureDetector = new GestureDetector(activity, new TapListener());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_option, parent, false);
        return new OptionHolder(view);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionHolder holderFill = (OptionHolder) holder;

        OptionItem optionItem = options.get(position);

        // Square cell: an eighth of the screen width left after a fifth is taken off
        float screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        float padding = screenWidth / 5.0f;
        // On a display 1080 px wide, padding is 216 and (1080 - 216) / 8 = 108, so each card is
        // 108 by 108 px; the cast drops any fraction.
        int widthColOptions = (int) ((screenWidth - padding) / 8.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthColOptions, widthColOptions);

        // These margins are raw pixels in the order left, top, right, bottom, so they do not scale
        // with screen density.
        layoutParams.setMargins(10, 20, 10, 10);
        holderFill.card.setLayoutParams(layoutParams);
        holderFill.text.setVisibility(View.VISIBLE);

        // The animator is attached again on every bind; a press takes 50 ms and a release 125 ms.
        PressAnimator animator = PressAnimator.attachTo(holderFill.card);
        animator.setScale(0, 0.89f);
        animator.setPressDuration(50L);
        animator.setReleaseDuration(125L);

        Log.e("stringList===", "---" + options.get(position).selected);
        // Selected letters get the unselctor_key background with white text, and the rest get
        // selctor_key with the theme text color, so both branches reset a recycled card.
        if (!optionItem.selected) {
            holderFill.text.setBackgroundResource(R.drawable.selctor_key);
            holderFill.text.setTextColor(GameUtils.getThemeValue(activity, R.attr.theme_text_color));
        } else {
            Log.e("stringListstringList===", "---" + options.get(position).text);
            holderFill.text.setBackgroundResource(R.drawable.unselctor_key);
            holderFill.text.setTextColor(Color.WHITE);
        }

        // Disabled cards are dimmed to half opacity but still show their letter, which is set
        // below.
        if (optionItem.disabled) {
            holderFill.card.setAlpha(0.5f);
        } else {
            holderFill.text.setText(null);
            holderFill.card.setAlpha(255);
        }

        holderFill.text.setText(optionItem.text);
        // Disabled options and those with null or empty text get the shared no-op listener, which
        // replaces the letter handler on a recycled card.
        if (!locked) {
            if (!optionItem.disabled && !TextUtils.isEmpty(optionItem.text)) {
                holderFill.card.setOnClickListener(new LetterFillClickListener(this, optionItem, position));
            } else {
                holderFill.card.setOnClickListener(NoOpClickListener.instance);
            }
        }
    }


    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CardView card;

        public OptionHolder(View view) {
            super(view);
            card = view.findViewById(R.id.cardView);
            text = view.findViewById(R.id.textView);
        }
    }

    public interface OptionCallback {
    }
}
