/*
 * Connects a list of StringTriple facts to a RecyclerView. onCreateViewHolder inflates a row and
 * gives it a FactClickListener. onBindViewHolder then fills the name and loads the image with
 * Glide, using one shared RequestOptions.
 */
package app.country.ui.facts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StringTriple;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ru.evlero.country.R;

/**
 * recycler adapter showing each fact's name and thumbnail image
 */
public class FactsAdapter extends RecyclerView.Adapter {

    /**
     * Built once and shared by every bind: images are center-cropped, and loading_shape shows both
     * while loading and when a load fails.
     */
    public RequestOptions options;
    public Context context;
    /**
     * Held by reference, not copied; a change to it appears only after the adapter is notified.
     */
    public List<StringTriple> facts;

    public FactsAdapter(Context context, List<StringTriple> facts) {
        this.context = context;
        this.facts = facts;
        options = new RequestOptions().centerCrop().placeholder(R.drawable.loading_shape).error(R.drawable.loading_shape);
    }

    @Override
    public int getItemCount() {
        return facts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FactViewHolder instances.
        FactViewHolder viewHolder = (FactViewHolder) holder;
        viewHolder.name.setText(facts.get(position).name);
        // Glide ties the request to the context's lifecycle, and loading into a recycled ImageView
        // replaces the earlier request for that view.
        Glide.with(context).load(facts.get(position).imageUrl).apply(options).into(viewHolder.thumbnail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, which attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.fact_row_item, parent, false);
        FactViewHolder viewHolder = new FactViewHolder(v);
        // The listener is attached once per holder, not on every bind; it looks up the position
        // when clicked, so it stays correct as the holder is rebound.
        viewHolder.container.setOnClickListener(new FactClickListener(this, viewHolder));
        return viewHolder;
    }

    /**
     * Static, so it holds no adapter reference; it caches the three child views found by id when
     * the row is created.
     */
    public static class FactViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;
        public LinearLayout container;

        public FactViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            name = itemView.findViewById(R.id.fact_name);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }

    }
}
