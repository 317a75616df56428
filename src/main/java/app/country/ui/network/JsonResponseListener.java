package app.country.ui.network;

import e.a.b.q;

import org.json.JSONArray;

import ru.evlero.country.activites.MainActivity;

/**
 * keeps the MainActivity it was given; responses arrive as a JSONArray
 */
public class JsonResponseListener implements q.b<JSONArray> {
    public final MainActivity activity;

    public JsonResponseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
