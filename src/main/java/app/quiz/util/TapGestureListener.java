/*
 * Returns true from onDown so that GestureDetector keeps following the gesture. It logs double
 * taps and confirmed single taps and reports both as handled.
 */
package app.quiz.util;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }



    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.e("Click---", "onDoubleTap");
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.e("Click---", "onSingleTapConfirmed");
        return true;
    }
}
