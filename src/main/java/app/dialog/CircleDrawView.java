/*
 * Paints a two-tone backdrop for a dialog. The whole view is filled with the theme's primary
 * colour. A block in the theme's background colour then covers the top part and ends in a
 * half-ellipse that bulges downward. Sizes are recomputed from the current view size on every
 * draw, and every draw also pushes a content height into the hosting quiz activity.
 */
package app.dialog;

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

import app.quiz.listeners.QuizActivityHolder;
import app.quiz.util2.DialogHost;
import app.quiz.util2.GameUtils;

public class CircleDrawView extends View{

    /**
     * Height seen by the most recent onDraw, and the value getViewHeight returns; it is 0 until
     * the view has drawn once.
     */
    public float height;
    public Paint paint;
    public DialogHost dialogHost;
    public Activity activity;
    public float radius= 0;

    public CircleDrawView(Context context, Activity activity, DialogHost dialogHost) {
        super(context);
        this.dialogHost = dialogHost;
        this.activity = activity;
    }

    public float getViewHeight() {
        Log.e("height12---",""+radius);
        return height;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height =  getHeight() ;
        this.height = height;

        if (width>height) {
            // The radius is one eighth of the shorter side and sets how deep the bulge is, e.g.
            // 100 for an 800 by 1200 view.
            radius = height / 8f;
        }else {
            radius = width / 8f;
        }
        if (dialogHost != null) {
            ((QuizActivityHolder) dialogHost).activity.contentHeight = height/1.5f;
            Log.e("dialog_height--",""+((QuizActivityHolder) dialogHost).activity.contentHeight);
        }
        Path ovalPath = new Path();
        ovalPath.addCircle(width,  height, radius, Path.Direction.CW);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        paint.setStyle(Paint.Style.STROKE);

        // The oval reaches 50 px past each side edge, so the arc's ends fall outside the view. It
        // is centred on the block's lower edge at height/2 - height/18; for 800 by 1200 that edge
        // is about 533 and the bulge reaches about 633.
        rectF.set(-50f, height /2f-height/18f - radius, width + 50f, height /2f-height/18f + radius);

        paint.setColor(Color.GRAY);





        canvas.drawColor(GameUtils.getThemeColor(activity,R.attr.colorPrimary));
        RectF rectF1 = new RectF();
        paint = new Paint();
        paint.setColor(GameUtils.getThemeColor(activity,R.attr.background));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(0,0,width,height /2f-height/18f,paint);
        // Starting at 360° and sweeping 180° covers the oval's lower half. With the FILL style and
        // no centre point, that half-ellipse is filled and extends the block downward.
        canvas.drawArc(rectF, 360f, 180f, false, paint);
    }

}
