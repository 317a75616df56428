/*
 * Shows one fact on a screen with a collapsing header. On create it initialises Appodeal with the
 * given key and shows two ad types. It then reads the title, description and image reference from
 * the launching intent's extras fact_name, fact_description and fact_img. The title goes into the
 * collapsing toolbar, the description into a text view, and Glide loads the image into the header
 * thumbnail.
 */
package ru.evlero.country.activites;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ru.evlero.country.R;

public class FactActivity
        extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fact);
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", 515, true);
        Appodeal.show(this, 3);
        Appodeal.show(this, 512);
        String titleReceived = getIntent().getExtras().getString("fact_name");
        String descriptionReceived = getIntent().getExtras().getString("fact_description");
        String imageReceived = getIntent().getExtras().getString("fact_img");
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingtoolbar_id);
        // Lets the collapsing layout draw the title that is set a few lines below, scaling it as
        // the header collapses.
        collapsingToolbarLayout.setTitleEnabled(true);
        TextView description = findViewById(R.id.aa_description);
        ImageView image = findViewById(R.id.aa_thumbnail);
        description.setText(descriptionReceived);
        collapsingToolbarLayout.setTitle(titleReceived);


        // The same loading_shape drawable is shown while the image loads and stays in place if
        // loading fails. centerCrop fills the thumbnail and trims any overflow.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading_shape)
                .error(R.drawable.loading_shape);
        // Load the image into the header thumbnail
        // If fact_img is missing, imageReceived is null when the load starts.
        Glide.with(this)
                .load(imageReceived)
                .apply(options)
                .into(image);

    }
}
