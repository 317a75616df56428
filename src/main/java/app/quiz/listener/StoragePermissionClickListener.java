/*
 * Share action that needs storage access. After the tick sound it checks the read and write
 * external storage permissions. Only if both are granted does it run QuizActivity's
 * ShareImageTask; otherwise it requests both under the activity's permissionRequestCode, and this
 * click does not start the share.
 */
package app.quiz.listener;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public StoragePermissionClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        AppUtils.playTickSound(activity);

        Context context = activity.getApplicationContext();

        int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both permissions must be granted. If read is granted but write is denied, the request
        // still runs and asks for both again.
        boolean wasGranted = (readExternalStorage == PackageManager.PERMISSION_GRANTED) && writeExternalStorage == PackageManager.PERMISSION_GRANTED;

        if (!wasGranted) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, activity.permissionRequestCode);
        } else {
            activity.new ShareImageTask().execute();
        }
    }
}
