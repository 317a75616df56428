/*
 * Handles touches for a TouchImageView, giving one-finger panning and tap detection. It reads and
 * writes state held on that view: mode, the last and start points, and the transform matrix. Each
 * event goes to the view's gestureDetector first. After the switch, the matrix is applied and the
 * view is redrawn.
 */
package app.country.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import ru.evlero.country.TouchImageView;

public class ImageTouchListener implements View.OnTouchListener {

    public final TouchImageView image;

    public boolean onTouch(View view, MotionEvent event) {
        TouchImageView touchView = image;
        touchView.gestureDetector.onTouchEvent(event);
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
        default:
            break;

        case MotionEvent.ACTION_POINTER_UP:
            // When a second finger lifts, the drag ends, so later MOVE events do not pan until a
            // new DOWN.
            touchView.mode = 0;
            break;

        case MotionEvent.ACTION_MOVE:
            // mode 1 means a one-finger drag is in progress
            if (touchView.mode == 1) {
                float currentX = point.x;
                float lastX = touchView.last.x;
                float currentY = point.y;
                float lastY = touchView.last.y;
                float viewWidth = touchView.viewWidth;
                float imageWidth = touchView.imageWidth;
                float scale = touchView.currentScale;
                float deltaX;
                float viewHeight;
                // only pan along an axis where the scaled image is larger than the view
                if (imageWidth * scale > viewWidth) {
                    deltaX = currentX - lastX;
                } else {
                    deltaX = 0.0F;
                }
                viewHeight = touchView.viewHeight;
                float deltaY;
                if (touchView.imageHeight * scale > viewHeight) {
                    deltaY = currentY - lastY;
                } else {
                    deltaY = 0.0F;
                }
                touchView.matrix.postTranslate(deltaX, deltaY);
                // The translation is applied first and then passed through the view's
                // fixTranslation, before the new point is stored.
                image.fixTranslation();
                touchView = image;
                // Storing the current point makes the next MOVE delta relative to this event, not
                // to where the finger went down.
                touchView.last.set(point.x, point.y);
            }
            break;

        case MotionEvent.ACTION_UP:
            touchView.mode = 0;
            // The distance is measured from the down point, and the int cast truncates: start
            // (100,100) and up at (102.9,101) give 2 and 1, a click; up at (103,100) gives 3, no
            // click.
            int distanceX = (int)Math.abs(point.x - touchView.start.x);
            int distanceY = (int)Math.abs(point.y - image.start.y);
            // a touch that barely moved counts as a click
            if (distanceX < 3 && distanceY < 3) {
                image.performClick();
            }
            break;

        case MotionEvent.ACTION_DOWN:
            // Both points take the down position; start then stays fixed for the click test while
            // last follows the finger.
            touchView.last.set(point);
            touchView.start.set(touchView.last);
            touchView.mode = 1;
            break;
        }
        // Runs for every action, including unmatched ones.
        image.setImageMatrix(image.matrix);
        image.invalidate();
        // Returning true consumes the event, so the rest of the gesture keeps coming to this
        // listener.
        return true;
    }

    public ImageTouchListener(TouchImageView touchView) {
        super();
        image = touchView;
    }
}
