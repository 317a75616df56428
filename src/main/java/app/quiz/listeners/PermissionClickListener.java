package app.quiz.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Button handler that starts a ShareScreenshotTask only when both storage permissions are already
 * held; otherwise it asks for both.
 */
public final class PermissionClickListener implements View.OnClickListener {
   public final QuizActivity activity;

   @Override
   public void onClick(View view) {
      QuizActivity activity = this.activity;
      GameUtils.playTickSound(activity);
      Context context = activity.getApplicationContext();
      int readPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
      int writePermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
      boolean granted;
      // Both must be granted; holding only one still leads to the request.
      if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
         granted = true;
      } else {
         granted = false;
      }

      if (!granted) {
         // Nothing is captured on this path; the answer reaches the activity's permission callback
         // under permissionRequestCode.
         ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.permissionRequestCode);
      } else {
         activity.new ShareScreenshotTask().execute(new String[0]);
      }
   }

   public PermissionClickListener(QuizActivity activity) {
      this.activity = activity;
   }
}
