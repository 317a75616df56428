/*
 * Frame that stacks a full-size PielView and draws a fixed triangular pointer, pointing down at
 * the top centre, over it. Data, the number of turns and the listener are all handed straight to
 * the PielView, which does the drawing, spinning and reporting.
 */
package ru.evlero.country.quiz.en.luckyWheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import app.data.progress.WordRecord;

/**
 * The coin screens' lucky wheel: a PielView that turns, under a fixed pointer at the top.
 */
public class LuckyWheelView extends FrameLayout {

    /**
     * Told the index of the slice that ends under the pointer.
     */
    public interface SpinListener {
        void onLuckyRoundItemSelected(int index);
    }

    public PielView pielView;
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pielView = new PielView(context);
        // MATCH_PARENT makes the disc view the same size as this frame.
        addView(pielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointerPaint.setColor(Color.DKGRAY);
    }

    /**
     * One slice per item, drawn with its text, icon and color.
     */
    public void setData(List<WordRecord> data) {
        pielView.setData(data);
    }

    public void setRound(int round) {
        // PielView.rotateTo uses this as the number of whole turns and as the duration multiplier.
        pielView.round = round;
    }

    public void setLuckyRoundItemSelectedListener(SpinListener listener) {
        // The listener lives on the disc, which calls it when its spin animation ends.
        pielView.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pointer is drawn after the children, so it stays on top while the disc turns under
        // it.
        super.dispatchDraw(canvas);
        float half = getWidth() / 2f;
        float size = getWidth() / 14f;
        Path pointer = new Path();
        // Example: for a 700 px width, size is 50, so the base runs from x 325 to 375 at the top
        // edge and the tip is at (350, 80).
        pointer.moveTo(half - size, 0);
        pointer.lineTo(half + size, 0);
        pointer.lineTo(half, size * 1.6f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
