/*
 * Click handler for one fact row. It opens FactActivity and passes the fact's name, description
 * and image URL as extras.
 */
package app.country.ui.facts;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.activites.FactActivity;

public class FactClickListener implements View.OnClickListener {
    public final FactsAdapter.FactViewHolder holder;
    public final FactsAdapter adapter;

    public FactClickListener(FactsAdapter adapter, FactsAdapter.FactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, FactActivity.class);
        // The position is read from the holder at click time, not bind time, so it follows the row
        // after rebinding or moves.
        i.putExtra("fact_name", adapter.facts.get(holder.getAdapterPosition()).name);
        i.putExtra("fact_description", adapter.facts.get(holder.getAdapterPosition()).description);
        i.putExtra("fact_img", adapter.facts.get(holder.getAdapterPosition()).imageUrl);
        adapter.context.startActivity(i);
    }
}
