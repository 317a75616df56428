/*
 * Map view that draws its image through a single Matrix (scale type MATRIX). fitImage rebuilds the
 * base fit whenever the image or the view size changes. A double tap moves between the fitted
 * scale and MAX_SCALE times it, and fixTranslation then pulls the image back into bounds. Touches
 * go to ImageTouchListener, which is given this view and its public fields. The fields are
 * coupled: imageWidth and imageHeight are the size at zoom 1, currentScale is the zoom on top of
 * that, and fixTranslation needs both to match what the matrix actually holds.
 */
package ru.evlero.country;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.country.ui.ImageTouchListener;

/**
 * The country map: its image is fitted into the view, a double tap zooms in (or back out) and
 * ImageTouchListener drags it, all through one matrix.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * The double-tap zoom goes up to three times the fitted size.
     */
    public static final float MAX_SCALE = 3f;

    /**
     * The matrix holds the fit scale times currentScale, plus the pan. It is the object passed to
     * setImageMatrix.
     */
    public Matrix matrix = new Matrix();
    /**
     * 1 while a one-finger drag is in progress, otherwise 0.
     */
    public int mode = 0;
    public PointF last = new PointF();
    public PointF start = new PointF();
    /**
     * This is the zoom relative to the fitted image, not relative to the drawable's pixels;
     * fitImage resets it to 1.
     */
    public float currentScale = 1f;
    /**
     * These stay 0 until the first layout, and fitImage does nothing while either one is 0.
     */
    public float viewWidth, viewHeight;
    /**
     * the image's size as fitted into the view, before any zoom
     */
    public float imageWidth, imageHeight;
    public GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // MATRIX makes the view draw with the image matrix and ignore its usual fitting.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below the maximum, the factor lands exactly on MAX_SCALE: from 1 it is 3, and
                // from 2 it is 1.5. At the maximum, the factor 1/3 brings the zoom back to 1.
                float factor = currentScale < MAX_SCALE ? MAX_SCALE / currentScale : 1f / currentScale;
                currentScale *= factor;
                // Scaling around the tap point keeps the tapped spot under the finger.
                matrix.postScale(factor, factor, e.getX(), e.getY());
                // After zooming out, the scaled image can leave a gap at an edge; the clamp closes
                // it.
                fixTranslation();
                return true;
            }
        });
        setOnTouchListener(new ImageTouchListener(this));
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // super runs first so that getDrawable returns the new image when the fit is computed.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // The sizes are stored before fitImage, which needs them.
        viewHeight = h;
        fitImage();
    }

    /**
     * Scales the image to fit the view, centred, and resets the zoom.
     */
    public void fitImage() {
        Drawable drawable = getDrawable();
        // The fit is skipped with no drawable, with a drawable that has no intrinsic size, or
        // before the view has been laid out.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 1080x1920 view and a 500x400 image give scale min(2.16, 4.8) = 2.16, a
        // 1080x864 image, and an offset of (0, 528).
        float scale = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        imageWidth = scale * drawable.getIntrinsicWidth();
        imageHeight = scale * drawable.getIntrinsicHeight();
        currentScale = 1f;
        // setScale replaces the whole matrix, so any earlier zoom and pan are discarded.
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Moves the image back so that no edge of a zoomed image comes inside the view, and a smaller
     * image stays inside it.
     */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The content size is the fitted size times the zoom; at zoom 3, a 1080-wide fit is 3240
        // wide.
        float fixX = fixTrans(values[Matrix.MTRANS_X], viewWidth, imageWidth * currentScale);
        float fixY = fixTrans(values[Matrix.MTRANS_Y], viewHeight, imageHeight * currentScale);
        // This only changes the matrix; it is not passed to setImageMatrix here.
        matrix.postTranslate(fixX, fixY);
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        // Example with a 1080 view and 3240 content: the allowed range is [-2160, 0], so trans
        // -2500 is corrected by +340 and trans 100 by -100. With 864 content in a 1920 view, the
        // range is [0, 1056].
        float min = Math.min(0, viewSize - contentSize);
        float max = Math.max(0, viewSize - contentSize);
        if (trans < min) {
            return min - trans;
        }
        if (trans > max) {
            return max - trans;
        }
        return 0;
    }
}
