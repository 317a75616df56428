package ru.evlero.country.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import d.b.c.h_2;

import e.a.b.j_2;
import e.a.b.o;
import e.a.b.p;
import e.a.b.x.d_2;
import e.a.b.x.f_2;
import e.a.b.x.g_2;
import e.a.b.x.k;

import java.util.ArrayList;
import java.util.List;

import app.country.ui.network.ErrorListener;
import app.country.ui.network.JsonResponseListener;
import app.model.StringTriple;
import ru.evlero.country.MenuActivity;
import ru.evlero.country.R;

public class MainActivity extends h_2 {

    public RecyclerView recyclerView;

    public List<StringTriple> items;
    public g_2 request;
    public String url;
    public p requestQueue;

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
        request = new g_2(url, new JsonResponseListener(this), new ErrorListener(this));

        // Every onCreate builds a new queue with its own cache and dispatcher threads; nothing
        // here stops them when the activity goes away.
        e.a.b.x.b cache = new e.a.b.x.b(new f_2());
        Context context = getApplicationContext();
        k stack = new k(context);
        p http_queue = new p(new d_2(stack), cache);
        // Stop any running dispatchers before starting new ones
        if (http_queue.i != null) {
            http_queue.i.e_4 = true;
            http_queue.i.interrupt();
        }
        for (j_2 networkDispatcher : http_queue.h) {
            if (networkDispatcher != null) {
                networkDispatcher.e_4 = true;
                networkDispatcher.interrupt();
            }
        }

        // One dispatcher is started first, then one more per slot of the array h, so h's length
        // sets how many network threads run.
        http_queue.i = new e.a.b.d_2(http_queue.c, http_queue.d, http_queue.e, http_queue.g);
        http_queue.i.start();

        for (int i = 0; i < http_queue.h.length; i++) {
            e.a.b.j_2 networkDispatcher = new e.a.b.j_2(http_queue.d, http_queue.f, http_queue.e, http_queue.g);
            http_queue.h[i] = networkDispatcher;
            networkDispatcher.start();
        }

        requestQueue = http_queue;
        // The dispatchers are already running before the request is added, so it can be picked up
        // as soon as it lands in c or d.
        o request1 = request;
        request1.h = http_queue;
        // Adding to b is guarded by b's monitor because the dispatcher threads started above run
        // concurrently with this thread.
        synchronized (http_queue.b) {
            http_queue.b.add(request1);
        }
        request1.g = http_queue.a.incrementAndGet();
        request1.a("add-to-queue");
        http_queue.a(request1, 0);

        if (request1.i) {
            http_queue.c.add(request1);
        } else {
            http_queue.d.add(request1);
        }
    }


}
