/*
 * Shows the details of one country passed in by the calling activity and splits them across three
 * tabbed panels: general info, map and history. onCreate first sets up tab switching, then reads
 * the intent extras, requests an interstitial ad and a native banner ad, and finally binds the
 * text and image resources to the views. The three tab listeners share the panel and button
 * fields. Each one shows its own panel, hides the other two, colors its own button blue and colors
 * the rest grey. Both ads load asynchronously and act only when their load callbacks fire.
 */
package ru.evlero.country;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.appcompat.app.AppCompatActivity;

public class SingleItemView extends AppCompatActivity
{
    public NativeBannerView nativeBanner;
    public LinearLayout infoLayout, mapInfoLayout, historyInfoLayout;
    public TextView infoButton, mapInfoButton, historyInfoButton;

    public String rank;
    public String countryName;

    public String population;
    public String space;
    public String money;
    public String history;
    public String gdp;
    /**
     * Drawable resource ids for flagView, mapView and gerbView; each stays 0 unless the intent
     * supplies it.
     */
    public int flagRes;
    public int mapRes;
    public int gerbRes;
    public TextView rankView;
    public TextView countryView;
    public TextView populationView;
    public TextView spaceView;
    public TextView moneyView;
    public TextView historyView;
    public TextView gdpView;
    public ImageView flagView;
    public ImageView gerbView;
    public ImageView mapView;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.singleitemview2);

        infoLayout = findViewById(R.id.info);
        mapInfoLayout = findViewById(R.id.mapinfo);
        historyInfoLayout = findViewById(R.id.historyinfo);
        infoButton = findViewById(R.id.infobtn);
        mapInfoButton = findViewById(R.id.mapinfobtn);
        historyInfoButton = findViewById(R.id.historyinfobtn);
        // Starting state: the info panel is the only one visible, matching the first tab. Button
        // colors start as the layout defines them.
        infoLayout.setVisibility(View.VISIBLE);
        mapInfoLayout.setVisibility(View.GONE);
        historyInfoLayout.setVisibility(View.GONE);

        infoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Each tab listener sets all three panels and all three button colors, so the
                // result does not depend on which tab was shown before.
                infoLayout.setVisibility(View.VISIBLE);
                mapInfoLayout.setVisibility(View.GONE);
                historyInfoLayout.setVisibility(View.GONE);
                infoButton.setTextColor(getResources().getColor(R.color.blue));
                mapInfoButton.setTextColor(getResources().getColor(R.color.grey));
                historyInfoButton.setTextColor(getResources().getColor(R.color.grey));
            }
        });
        mapInfoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                infoLayout.setVisibility(View.GONE);
                mapInfoLayout.setVisibility(View.VISIBLE);
                historyInfoLayout.setVisibility(View.GONE);
                infoButton.setTextColor(getResources().getColor(R.color.grey));
                mapInfoButton.setTextColor(getResources().getColor(R.color.blue));
                historyInfoButton.setTextColor(getResources().getColor(R.color.grey));
            }
        });
        historyInfoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                infoLayout.setVisibility(View.GONE);
                mapInfoLayout.setVisibility(View.GONE);
                historyInfoLayout.setVisibility(View.VISIBLE);
                infoButton.setTextColor(getResources().getColor(R.color.grey));
                mapInfoButton.setTextColor(getResources().getColor(R.color.grey));
                historyInfoButton.setTextColor(getResources().getColor(R.color.blue));
            }
        });



       Intent i = getIntent();
       // receive data from the calling activity
       rank = i.getStringExtra("rank");
       // The country name travels under the "countrynoads" key.
       countryName = i.getStringExtra("countrynoads");

       population = i.getStringExtra("population");
       space = i.getStringExtra("space");
       money = i.getStringExtra("money");
       history = i.getStringExtra("history");
       // The default passed is the field's own value, still 0 at this point, so a missing image
       // extra leaves the id at 0.
       flagRes = i.getIntExtra("flag", flagRes);
       gerbRes = i.getIntExtra("gerb", gerbRes);
       mapRes = i.getIntExtra("map", mapRes);
       // The GDP text arrives under the "vvp" key.
       gdp = i.getStringExtra("vvp");

       // get the references of views
        rankView = findViewById(R.id.rank);
        countryView = findViewById(R.id.country);
        populationView = findViewById(R.id.population);
        spaceView = findViewById(R.id.space);
        moneyView = findViewById(R.id.money);
        historyView = findViewById(R.id.history);
        gdpView = findViewById(R.id.vvp);


        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The interstitial is shown as soon as its load finishes, on top of this detail screen.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before show; if it is false, the miss is only logged.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            // The remaining callbacks are empty, so a failure, open, click or close changes
            // nothing on this screen.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

        });

        // The banner becomes visible only once an ad arrives; on failure it keeps whatever
        // visibility the layout gives it.
        nativeBanner = findViewById(R.id.native_template);

        NativeAdLoader adLoader = new NativeAdLoader(this);

        adLoader.setNativeAdLoadListener(new NativeAdLoadListener() {

            @Override
            public void onAdLoaded(final NativeAd nativeAd) {
                nativeBanner.setAd(nativeAd);
                nativeBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError error) {

            }
        });

        // Asks the loader to fetch the ad's images automatically along with the ad.
        final NativeAdRequestConfiguration nativeAdRequestConfiguration =
                new NativeAdRequestConfiguration.Builder("adf-XXXXXX/XXXXXXX")
                        .setShouldLoadImagesAutomatically(true).build();
        adLoader.loadAd(nativeAdRequestConfiguration);

       flagView = findViewById(R.id.flag);
        gerbView = findViewById(R.id.gerb);
        mapView = findViewById(R.id.map);

        // set the data to textview and imageview
        rankView.setText(rank);
        countryView.setText(countryName);
        populationView.setText(population);
        spaceView.setText(space);
        moneyView.setText(money);
        historyView.setText(history);
        gdpView.setText(gdp);
        flagView.setImageResource(flagRes);
        gerbView.setImageResource(gerbRes);
        mapView.setImageResource(mapRes);
    }
}
