/*
 * Click listener whose onClick does nothing; the single shared instance can be reused anywhere.
 */
package app.quiz.adapter2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener instance = new NoOpClickListener();

   @Override
   public void onClick(View view) {
   }
}
