/*
 * Shows quiz letter tiles as square cards in a RecyclerView. onCreateViewHolder inflates
 * item_option. onBindViewHolder sizes each card from the screen width, attaches a press animation
 * and colours the card by its selected flag. It then dims disabled tiles, sets the text and
 * chooses the click listener. Taps on usable tiles go to LetterTileClickListener, which receives
 * this adapter, the tapped item and its position.
 */
package app.quiz.adapter;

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

import app.model2.OptionItem;
import app.quiz.util.AppUtils;
import app.quiz.util.TapGestureListener;
import lib.press.anim.PressAnimator;
import ru.evlero.country.R;

/**
 * Binds one card per OptionItem from items; the list is read on each bind, so edits to it
 * show only after a notify call.
 */
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, binding sets no listener at all, so a recycled card keeps whichever listener an
     * earlier bind gave it.
     */
    public boolean clickDisabled = false;
    public Activity activity;
    public List<OptionItem> items;
    public OptionListener listener;

    public OptionAdapter(Activity activity_, List<OptionItem> list) {
        activity = activity_;
        items = list;
        new GestureDetector(activity_, new TapGestureListener());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        OptionItem optionItem = items.get(position);

        // tile size: four fifths of the screen width split into eight columns
        float screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Example: on a 1080-pixel-wide screen, (1080 - 216) / 8 = 108, so each tile is 108 by 108
        // pixels before margins.
        int width = (int) ((screenWidth - screenWidth / 5.0f) / 8.0f);
        int height = width;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, width);
        // Margins are raw pixels, not dp: 10 left, 20 top, 10 right, 10 bottom.
        layoutParams.setMargins(10, 20, 10, 10);
        optionViewHolder.cardView.setLayoutParams(layoutParams);

        optionViewHolder.textView.setVisibility(View.VISIBLE);

        // attachTo runs on every bind, recycled cards included, with a 50 ms press, a 125 ms
        // release and scale 0.89.
        PressAnimator pressAnimator = PressAnimator.attachTo(optionViewHolder.cardView);
        int pressDuration = 50;
        float scale = 0.89f;
        pressAnimator.setScale(0, scale);
        long releaseDuration = 125L;
        pressAnimator.setPressDuration(pressDuration);
        pressAnimator.setReleaseDuration(releaseDuration);
        Log.e("stringList===", new StringBuilder().append("---").append(items.get(position).selected).toString());
        // Unselected tiles get the selctor_key background with the theme's text colour; selected
        // tiles get unselctor_key with white text.
        if (!optionItem.selected) {
            optionViewHolder.textView.setBackgroundResource(R.drawable.selctor_key);
            optionViewHolder.textView.setTextColor(AppUtils.getThemeAttrValue(activity, R.attr.theme_text_color));
        } else {
            Log.e("stringListstringList===", new StringBuilder("---").append(items.get(position).text).toString());
            optionViewHolder.textView.setBackgroundResource(R.drawable.unselctor_key);
            optionViewHolder.textView.setTextColor(Color.WHITE);
        }

        // Disabled cards draw at half opacity. The other branch resets opacity, which a recycled
        // card that was disabled would otherwise keep.
        if (optionItem.disabled) {
            optionViewHolder.cardView.setAlpha(0.5f);
        } else {
            optionViewHolder.textView.setText(null);
            optionViewHolder.cardView.setAlpha(255f);
        }

        // Text is set for every tile, disabled ones included, after the enabled branch cleared it.
        optionViewHolder.textView.setText(optionItem.text);

        if (!clickDisabled) {
            // A tile is clickable only when it is enabled and its text is non-empty.
            if (!optionItem.disabled && !TextUtils.isEmpty(optionItem.text)) {
                optionViewHolder.cardView.setOnClickListener(new LetterTileClickListener(this, optionItem, position));
            } else {
                // This replaces a listener left on a recycled card that was previously enabled,
                // for disabled and empty tiles alike.
                optionViewHolder.cardView.setOnClickListener(NoOpClickListener.INSTANCE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_option, parent, false);

        return new OptionViewHolder(view);
    }

    /**
     * Declares no methods.
     */
    public interface OptionListener {
    }

    /**
     * Looks up the card and its text view once per inflated view, so each bind avoids
     * findViewById.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public CardView cardView;

        public OptionViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            textView = view.findViewById(R.id.textView);
        }
    }
}
