/*
 * A shared, stateless click listener whose click does nothing, so INSTANCE can be reused anywhere.
 */
package app.quiz.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();


    @Override
    public final void onClick(View v) {
    }
}
