/*
 * Volley error callback for the facts request; on failure it logs the error under the
 * ErrorListener tag and does nothing else.
 */
package app.country.ui.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ru.evlero.country.activites.MainActivity;

public class ErrorListener implements Response.ErrorListener {

    public ErrorListener(MainActivity mainActivity) {
    }

    /**
     * the list stays empty; the error is only logged
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorListener", "facts request failed: " + error);
    }
}
