/*
 * Backs a ListView of countries and opens a detail screen when a row is tapped. The adapter reads
 * from `countries`, the list passed in, and also keeps `allCountries`, a separate copy made once
 * at construction. getView reuses recycled rows through a ViewHolder stored in the row's tag. It
 * fills the row's text and flag from the Country at that position and sets a click listener that
 * sends the country's fields to SingleItemView as intent extras.
 */
package app.country.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.evlero.country.R;
import ru.evlero.country.SingleItemView;

public class CountriesAdapter extends BaseAdapter {
    public class ViewHolder {

        public TextView countryName;
        public ImageView flag;
        public TextView population;
        public TextView rank;

        public ViewHolder() {
            super();
        }
    }


    public Context context;
    public List<Country> countries;
    /**
     * A new ArrayList filled once in the constructor, so later changes to the caller's list do not
     * reach it; the Country objects themselves are shared.
     */
    public ArrayList<Country> allCountries;
    public LayoutInflater inflater;

    public CountriesAdapter(Context context, List<Country> list) {
        this.context = context;
        // The caller's list is kept as is, not copied, so getCount and getView see any later
        // change made to it.
        countries = list;
        inflater = LayoutInflater.from(context);
        allCountries = new ArrayList<>();
        allCountries.addAll(list);
    }

    public int getCount() {
        return countries.size();
    }

    public Object getItem(int i) {
        return countries.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the country, if the list
        // changes.
        return i;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no recycled row to reuse: the layout is inflated and its
        // child views are looked up once, then cached in the tag so later rebinds skip
        // findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item, null);
            holder.countryName = view.findViewById(R.id.country);
            holder.rank = view.findViewById(R.id.rank);
            holder.population = view.findViewById(R.id.population);
            holder.flag = view.findViewById(R.id.flag);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        holder.countryName.setText(countries.get(position).name);
        holder.rank.setText(countries.get(position).rank);
        holder.population.setText(countries.get(position).population);
        holder.flag.setImageResource(countries.get(position).flag);
        // A fresh listener is set on every bind and replaces the old one, so a recycled row always
        // opens the country now shown at this position.
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View clicked) {
                Intent intent = new Intent(context, SingleItemView.class);
                // These key strings are what SingleItemView receives; the name goes under
                // "countrynoads" and gdp under "vvp", so a key renamed here must also change
                // there.
                intent.putExtra("countrynoads", countries.get(position).name);
                intent.putExtra("rank", countries.get(position).rank);
                intent.putExtra("population", countries.get(position).population);
                intent.putExtra("space", countries.get(position).space);
                intent.putExtra("money", countries.get(position).money);
                intent.putExtra("history", countries.get(position).history);
                intent.putExtra("flag", countries.get(position).flag);
                intent.putExtra("gerb", countries.get(position).gerb);
                intent.putExtra("map", countries.get(position).map);
                intent.putExtra("vvp", countries.get(position).gdp);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
