/*
 * Paints a two-colour backdrop: colorPrimary fills the view, and the theme background covers the
 * top to just above the middle, ending in a half-oval bulge. Each draw also saves the view height
 * and, given an observer, sets a dialog height on its quiz activity, so that value exists only
 * after a first draw.
 */
package app.quiz.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import ru.evlero.country.R;

import app.quiz.listener.QuizActivityRef;
import app.quiz.util.AppUtils;
import app.quiz.util.Observer;

public class ProgressCircleView extends View {
    public float viewHeight;
    public float radius;
    public Activity activity;
    public Paint paint;
    public Observer holder;

    public ProgressCircleView(Context context, Activity activity, Observer observable) {
        super(context);
        this.holder = observable;
        this.activity = activity;
    }

    /**
     * Returns 0 until the first onDraw has run.
     */
    public float getViewHeight() {
        Log.e("height12---", new StringBuilder("").append(this.radius).toString());
        return this.viewHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        this.viewHeight = height;
        // The radius is an eighth of the shorter side: an 800x1200 view gives 100.
        if (width > height) {
            this.radius = height / 8.0f;
        } else {
            this.radius = width / 8.0f;
        }
        if (this.holder != null) {
            // The observer must be a QuizActivityRef; a 1200 px tall view sets dialogHeight to
            // 800.
            QuizActivityRef quizActivityRef = (QuizActivityRef) this.holder;
            quizActivityRef.activity.dialogHeight = height / 1.5f;
            Log.e("dialog_height--", new StringBuilder("").append(quizActivityRef.activity.dialogHeight).toString());
        }
        new Path().addCircle(width, this.viewHeight, this.radius, Path.Direction.CW);
        this.paint = new Paint();
        this.paint.setColor(Color.BLACK);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        this.paint.setStyle(Paint.Style.STROKE);
        // For height 1200 the line is 600 - 66.7 = 533.3; the oval spans the radius above and
        // below it and runs 50 px past each side.
        float centreLine = (this.viewHeight / 2.0f) - (this.viewHeight / 18.0f);
        rectF.set(-50.0f, centreLine - this.radius, width + 50.0f, centreLine + this.radius);
        this.paint.setColor(Color.GRAY);
        canvas.drawColor(AppUtils.getThemeAttrData(this.activity, R.attr.colorPrimary));
        new RectF();
        this.paint = new Paint();
        this.paint.setColor(AppUtils.getThemeAttrData(this.activity, R.attr.background));
        this.paint.setStrokeWidth(5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, width, centreLine, this.paint);
        // A 180° sweep from 360° fills the oval's lower half, so the rectangle ends in a bulge one
        // radius deep.
        canvas.drawArc(rectF, 360.0f, 180.0f, false, this.paint);
    }
}
