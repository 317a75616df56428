/*
 * Click handler that opens the privacy-policy address, read from a string resource, with a view
 * intent, so the system picks an app such as a browser to show it.
 */
package app.country.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import ru.evlero.country.MenuActivity;
import ru.evlero.country.R;

public final class PrivacyPolicyListener implements View.OnClickListener {

    public final MenuActivity activity;

    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // The string literal is the value of Intent.ACTION_VIEW.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getResources().getString(R.string.privacy_policy_link))));
    }

    public PrivacyPolicyListener(MenuActivity menuActivity) {
        super();
        activity = menuActivity;
    }
}
