/*
 * Draws its items as equal pie slices, with text and an optional icon, and spins using the view's
 * own rotation property. Slice i's centre sits at i times the slice angle clockwise from the top
 * when rotation is 0. rotateTo therefore picks a rotation that is congruent to minus that angle,
 * adds round whole turns, animates there, and finally reports the index. items, round and listener
 * are public and are set through LuckyWheelView. Drawing and spinning both use items.size(), so
 * the list must not change during a spin.
 */
package ru.evlero.country.quiz.en.luckyWheelView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.data.progress.WordRecord;

/**
 * The turning disc of LuckyWheelView. Slice i is centred i slice-widths clockwise from the top.
 */
public class PielView extends View {
    /**
     * setData keeps the given list itself, not a copy. An empty list draws nothing.
     */
    public List<WordRecord> items = new ArrayList<>();
    /**
     * This sets both the number of full turns and the spin time: 400 ms per turn.
     */
    public int round = 1;
    public LuckyWheelView.SpinListener listener;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PielView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 16 scaled pixels, converted to pixels.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<WordRecord> data) {
        items = data;
        invalidate();
    }

    /**
     * Turns `round` whole times and stops with slice index under the pointer, then tells the
     * listener. A negative direction turns anticlockwise; startSlow eases in as well as out.
     */
    public void rotateTo(final int index, int direction, boolean startSlow) {
        // At least one item is needed; with an empty list the slice angle is infinite.
        float sweep = 360f / items.size();
        // The rotation builds up over earlier spins and can be any number of degrees, not just 0
        // to 360.
        float current = getRotation();
        float target;
        if (direction >= 0) {
            // Example: 8 items (45 degrees each), current 0, index 2, round 3. mod(-90) = 270, so
            // the target is 1350, which is -90 mod 360, and slice 2 (at 90) ends at the top.
            target = current + round * 360 + mod(-index * sweep - current);
        } else {
            // The same example anticlockwise: -1080 - mod(90) = -1170, which is also -90 mod 360.
            target = current - round * 360 - mod(index * sweep + current);
        }
        // For round 3 the spin takes 1200 ms.
        animate().rotation(target)
                .setDuration(round * 400L)
                .setInterpolator(startSlow ? new AccelerateDecelerateInterpolator() : new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Every animate() call on this view returns the same animator, so the
                        // listener is cleared to keep this spin's callback from firing after later
                        // animations.
                        animate().setListener(null);
                        if (listener != null) {
                            listener.onLuckyRoundItemSelected(index);
                        }
                    }
                })
                .start();
    }

    private static float mod(float degrees) {
        // Java's % keeps the sign of the left side, so 360 is added before taking the remainder
        // again: mod(-90) = 270 and mod(-450) = 270.
        return ((degrees % 360) + 360) % 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The disc is a square with the smaller side's length, anchored at the top-left corner.
        float size = Math.min(getWidth(), getHeight());
        float centre = size / 2f;
        RectF oval = new RectF(0, 0, size, size);
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            WordRecord item = items.get(i);
            // Canvas angles start at three o'clock, so the top is -90.
            float start = -90 + i * sweep - sweep / 2;
            // Each item supplies its own slice color.
            slicePaint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            canvas.save();
            // Rotating the canvas to the slice's angle lets the text and icon be drawn straight up
            // from the centre and still land in the middle of that slice.
            canvas.rotate(i * sweep, centre, centre);
            // The text is centred horizontally, with its baseline a fifth of the way down the
            // disc.
            canvas.drawText(item.text, centre, size * 0.2f, textPaint);
            // An icon id of 0 means no icon is drawn.
            Drawable icon = item.icon == 0 ? null : ContextCompat.getDrawable(getContext(), item.icon);
            if (icon != null) {
                // Example for a 600 px disc: half is 25, so the icon box is (275, 143) to (325,
                // 193).
                int half = (int) (size / 24);
                icon.setBounds((int) centre - half, (int) (size * 0.28f) - half, (int) centre + half, (int) (size * 0.28f) + half);
                icon.draw(canvas);
            }
            // Restoring the canvas undoes this slice's rotation before the next slice is drawn.
            canvas.restore();
        }
    }
}
