/*
 * Shows the answer slots as a grid of cards, one per FillItem, and each bind reads the adapter's
 * public flags to pick the card's look and click handling. The card at selectedPosition gets the
 * border. highlighted or revealLetterPending recolors every card with the theme's primary color,
 * and revealLetterPending also shakes the cards. Taps on empty slots and on filled slots go to two
 * different listener classes, which receive the adapter and the position. Flag changes reach only
 * the cards bound after the change.
 */
package app.quiz.adapter2;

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

import java.util.List;

import app.quiz.util2.GameUtils;
import game.model.FillItem;

public class FillAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<FillItem> items;
    public FillCallback callback;
    /**
     * This is the position whose card shows the border. As an int field it starts at 0, so the
     * first slot is bordered until the field is set.
     */
    public int selectedPosition;
    /**
     * When this is true, bind assigns no click listener, so a card keeps any listener it got in an
     * earlier bind.
     */
    public boolean clicksDisabled;
    public boolean highlighted;
    /**
     * While this is true, every bind colors the card as highlighted does and restarts the shake
     * animation.
     */
    public boolean revealLetterPending;

    public class FillHolder extends RecyclerView.ViewHolder {
        public TextView text, border;
        public CardView card;

        public FillHolder(View view) {
            super(view);
            text = view.findViewById(ru.evlero.country.R.id.textView);
            border = view.findViewById(ru.evlero.country.R.id.border_view);
            card = view.findViewById(ru.evlero.country.R.id.cardView);
        }
    }

    public FillAdapter(Activity activity, List<FillItem> items) {
        this.clicksDisabled = false;
        this.highlighted = false;
        this.revealLetterPending = false;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(ru.evlero.country.R.layout.item_fill_en, parent, false);
        return new FillHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FillHolder holderFill = (FillHolder) holder;
        holderFill.text.setVisibility(View.VISIBLE);
        holderFill.text.setText(items.get(position).text);

        if (selectedPosition == position) {
            holderFill.border.setVisibility(View.VISIBLE);
        } else {
            holderFill.border.setVisibility(View.GONE);
        }
        // Either flag gives the card the theme's colorPrimary background and white text. Otherwise
        // the theme background and text color are set again, which resets a recycled card that was
        // colored before.
        if (highlighted || revealLetterPending) {
            holderFill.card.setCardBackgroundColor(GameUtils.getThemeValue(activity, R.attr.colorPrimary));
            holderFill.text.setTextColor(Color.WHITE);
        } else {
            holderFill.card.setCardBackgroundColor(GameUtils.getThemeValue(activity, R.attr.background));
            holderFill.text.setTextColor(GameUtils.getThemeValue(activity, ru.evlero.country.R.attr.theme_text_color));
        }

        // The shake restarts on every bind while revealLetterPending stays true. The end listener
        // gets this adapter and the holder.
        if (revealLetterPending) {
            Animation shake = AnimationUtils.loadAnimation(activity, ru.evlero.country.R.anim.shake);
            holderFill.card.startAnimation(shake);
            shake.setAnimationListener(new AnimationEndListener(this, holderFill));
        }

        if (!clicksDisabled) {
            // "__" marks an empty slot
            if (holderFill.text.getText().toString().equals("__")) {
                holderFill.text.setOnClickListener(new GridTileClickListener(this, position));
            } else {
                holderFill.text.setOnClickListener(new TileClickListener(this, position, holderFill));
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface FillCallback {
    }
}
