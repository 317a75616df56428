package app.quiz.util2;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Returning true from onDown makes GestureDetector keep following the gesture; returning false
     * would stop the tap callbacks below.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }          // Triggered once when your finger touches on screen


    @Override
         public boolean onDoubleTap(MotionEvent e) {
             Log.e("Click---", "onDoubleTap");
        return true;
    }

    /**
     * Called only after the double-tap timeout passes without a second tap, so a double tap never
     * also reports a single tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.e("Click---", "onSingleTapConfirmed");


        return true;
    }  // Triggered when you tap on the screen once
}
