/*
 * Volley success callback for a JSON array of facts. It turns each element into a StringTriple and
 * appends it to the activity's items. It then gives the activity's recyclerView a linear layout
 * manager and a new FactsAdapter over those items.
 */
package app.country.ui.network;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.country.ui.facts.FactsAdapter;
import app.model.StringTriple;
import ru.evlero.country.activites.MainActivity;

public class JsonResponseListener implements Response.Listener<JSONArray> {
    public final MainActivity activity;

    public JsonResponseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * each element's name, description and image become one StringTriple; an element that
     * org.json can't read that way is skipped
     */
    @Override
    public void onResponse(JSONArray response) {
        // Items are only appended, never cleared, so a second response adds to the entries already
        // there.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject fact = response.getJSONObject(i);
                StringTriple item = new StringTriple();
                item.name = fact.getString("name");
                item.description = fact.getString("description");
                item.imageUrl = fact.getString("image");
                // The add happens only after all three getString calls succeed, so a fact with a
                // missing field never enters the list half-filled.
                activity.items.add(item);
            } catch (JSONException e) {
                Log.e("JsonResponseListener", "skipped fact " + i, e);
            }
        }
        // This runs after the loop even when the array is empty or every element was skipped, so
        // the list still gets its adapter.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter shares activity.items by reference, so it shows the list as it stands.
        activity.recyclerView.setAdapter(new FactsAdapter(activity, activity.items));
    }
}
