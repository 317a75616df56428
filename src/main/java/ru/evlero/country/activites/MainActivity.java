package ru.evlero.country.activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

import app.country.ui.network.ErrorListener;
import app.country.ui.network.JsonResponseListener;
import app.model.StringTriple;
import ru.evlero.country.MenuActivity;
import ru.evlero.country.R;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    public List<StringTriple> items;
    public JsonArrayRequest request;
    public String url;
    public RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
            // Neither super nor finish() is called, so this activity stays on the back stack under
            // the menu.
            startActivity(new Intent(this, MenuActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fact);

        //Initialize items
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerviewid);
        url = getString(R.string.url);
        request = new JsonArrayRequest(url, new JsonResponseListener(this), new ErrorListener(this));

        // Every onCreate builds a new queue with its own cache and dispatcher threads; onDestroy
        // stops them when the activity goes away.
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        requestQueue = new RequestQueue(cache, new BasicNetwork(new HurlStack()));
        // start() stops any running dispatchers before it starts the cache dispatcher and the
        // network dispatchers.
        requestQueue.start();

        // The dispatchers are already running before the request is added, so it can be picked up
        // as soon as it is queued.
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }


}
