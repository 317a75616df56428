/*
 * Shows a searchable list of countries with an ad banner, and sends the back button to the menu
 * screen. onCreate reads seven parallel string arrays from resources and three parallel drawable
 * id arrays, and joins entry i of each into one Country. It hands the resulting list to a
 * CountriesAdapter bound to the ListView. A TextWatcher on the search field then rebuilds the
 * adapter's shown list from its full list after every edit. Position is the only link between a
 * name, its figures and its images, so all ten arrays must keep the same order.
 */
package ru.evlero.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import app.country.ui.CountriesAdapter;
import app.country.ui.Country;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity that owns the country list, its adapter and the search box; the fields are public and
 * set up in onCreate.
 */
public class MainActivity extends AppCompatActivity {
    public ListView lvMain;
    /**
     * Adapter whose countries list is what the ListView shows and whose allCountries list is what
     * the search filters from.
     */
    public CountriesAdapter adapter;
    public EditText etSearch;
    /**
     * Built once in onCreate and passed to the adapter; after that the search works only through
     * the adapter's own lists.
     */
    public ArrayList<Country> mCountriesList = new ArrayList<>();

    /**
     * Drawable ids for flag, coat of arms and map images, indexed in step with the string arrays
     * read in onCreate. coatIds repeats R.drawable.none at several positions, so those entries
     * share that one image.
     */
    public int[] flagIds, coatIds, mapIds;

    /**
     * Opens MenuActivity instead of calling super, so the default finish of this activity never
     * runs and it stays on the back stack under the new menu screen; each press starts another
     * menu activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, MenuActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the adView, listview and search ids looked up below, or
        // findViewById returns null and the later calls throw.
        setContentView(R.layout.listview_main);

        // The completion listener is empty, so nothing waits for initialisation; the ad request
        // below is sent straight after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Builds a plain ad request with no targeting and loads it into the banner from the
        // layout.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Seven parallel resource arrays: index i in each one belongs to the same country, so
        // their order must match each other and the drawable arrays below.
        String[] title_country = getResources().getStringArray(R.array.title_country);
        String[] title_rank = getResources().getStringArray(R.array.title_rank);
        String[] title_population = getResources().getStringArray(R.array.title_population);
        String[] title_space = getResources().getStringArray(R.array.title_space);
        String[] title_money = getResources().getStringArray(R.array.title_money);
        String[] title_history = getResources().getStringArray(R.array.title_history);
        String[] title_vvp = getResources().getStringArray(R.array.title_vvp);
        // Flag images in the same order as the string arrays; adding or removing a country means
        // editing all three id arrays and all seven string arrays at the same index.
        flagIds = new int[]{R.drawable.abhaziya, R.drawable.avdalend, R.drawable.australia, R.drawable.austria, R.drawable.azavad, R.drawable.azad, R.drawable.azaniya, R.drawable.azerbayjan, R.drawable.albaniya, R.drawable.aljir, R.drawable.angola, R.drawable.anddora, R.drawable.antiguabar, R.drawable.argentina, R.drawable.armeniya, R.drawable.afganistan, R.drawable.bagami, R.drawable.bangladej, R.drawable.barbados, R.drawable.bahrein, R.drawable.beliz, R.drawable.belarus, R.drawable.belgiya, R.drawable.benin, R.drawable.bolgariya, R.drawable.bolivia, R.drawable.bosniagerc, R.drawable.botsvana, R.drawable.brazil, R.drawable.brunei, R.drawable.burkinafaso, R.drawable.burundi, R.drawable.butan, R.drawable.vanuatu, R.drawable.vatikan, R.drawable.uk, R.drawable.vengriya, R.drawable.venisuela, R.drawable.vostoktimor, R.drawable.vietnam, R.drawable.gabon, R.drawable.gaiti, R.drawable.gayana, R.drawable.gambiya, R.drawable.gana, R.drawable.gvatemala, R.drawable.gvineya, R.drawable.gvineyabisau, R.drawable.germaniya, R.drawable.gonduras, R.drawable.gospalestina, R.drawable.grenada, R.drawable.greec, R.drawable.gruziya, R.drawable.daniya, R.drawable.djibuti, R.drawable.dnr, R.drawable.dominika, R.drawable.dominikrepublik, R.drawable.drkongo, R.drawable.egipet, R.drawable.zambiya, R.drawable.zimbabve, R.drawable.izrael, R.drawable.india, R.drawable.indoneziya, R.drawable.iordaniya, R.drawable.iraq, R.drawable.iran, R.drawable.irland, R.drawable.iceland, R.drawable.spain, R.drawable.italy, R.drawable.yemen, R.drawable.kaboverde, R.drawable.kazakhstan, R.drawable.kamboja, R.drawable.kamerun, R.drawable.canada, R.drawable.qatar, R.drawable.keniya, R.drawable.kipr, R.drawable.kirgiz, R.drawable.kiribati, R.drawable.kitay, R.drawable.kndr, R.drawable.kolumbia, R.drawable.komorisland, R.drawable.kostarika, R.drawable.kotdivuar, R.drawable.kuba, R.drawable.kuweit, R.drawable.laos, R.drawable.latviya, R.drawable.lesoto, R.drawable.liberia, R.drawable.livan, R.drawable.livia, R.drawable.litva, R.drawable.lihtenstein, R.drawable.lnr, R.drawable.luxemburg, R.drawable.mavrikiy, R.drawable.mavritania, R.drawable.madagaskar, R.drawable.malavi, R.drawable.malayzia, R.drawable.mali, R.drawable.maldivisland, R.drawable.malta, R.drawable.marokko, R.drawable.marshalisland, R.drawable.mexika, R.drawable.mozambik, R.drawable.moldavia, R.drawable.monako, R.drawable.mongolia, R.drawable.myanma, R.drawable.namibia, R.drawable.nauru, R.drawable.nepal, R.drawable.niger, R.drawable.nigeriya, R.drawable.niderland, R.drawable.nikaragua, R.drawable.newzeland, R.drawable.norwey, R.drawable.oae, R.drawable.oman, R.drawable.pakistan, R.drawable.palau, R.drawable.panama, R.drawable.papuanew, R.drawable.paragvay, R.drawable.peru, R.drawable.poland, R.drawable.portugal, R.drawable.republikkongo, R.drawable.republikkoreya, R.drawable.russia, R.drawable.ruanda, R.drawable.ruminiya, R.drawable.salvador, R.drawable.samoa, R.drawable.sanmarino, R.drawable.santome, R.drawable.saudarabi, R.drawable.severmakedonia, R.drawable.seishelisland, R.drawable.senegal, R.drawable.sentvinsent, R.drawable.sentkits, R.drawable.sentlusia, R.drawable.serbia, R.drawable.singapur, R.drawable.siria, R.drawable.slovakia, R.drawable.slovenia, R.drawable.solomonisland, R.drawable.somali, R.drawable.sudan, R.drawable.surinam, R.drawable.usa, R.drawable.sierraleone, R.drawable.tadjikistan, R.drawable.thailand, R.drawable.tanzania, R.drawable.togo, R.drawable.tonga, R.drawable.trinidaditobago, R.drawable.tuvalu, R.drawable.tunis, R.drawable.turkmenia, R.drawable.turciya, R.drawable.uganda, R.drawable.uzbekistan, R.drawable.ukraina, R.drawable.urugvai, R.drawable.fshm, R.drawable.fiji, R.drawable.filipini, R.drawable.finland, R.drawable.france, R.drawable.horvatiya, R.drawable.car, R.drawable.chad, R.drawable.chernogoria, R.drawable.chehiya, R.drawable.chili, R.drawable.swiss, R.drawable.sweden, R.drawable.srilanka, R.drawable.ekvador, R.drawable.ekvatorgvineya, R.drawable.eritreya, R.drawable.esvatini, R.drawable.estoniya, R.drawable.ephiopiya, R.drawable.uar, R.drawable.yujnayaosetia, R.drawable.yujnisudan, R.drawable.jamayca, R.drawable.japan};
        // Coat of arms images, same order as flagIds; entries set to R.drawable.none reuse that
        // shared drawable for their slot so the indexes stay aligned.
        coatIds = new int[]{R.drawable.gerbabhaziya, R.drawable.none, R.drawable.gerbaustralia, R.drawable.gerbaustria, R.drawable.none, R.drawable.gerbazad, R.drawable.none, R.drawable.gerbazerbayjan, R.drawable.gerbalbaniya, R.drawable.gerbaljir, R.drawable.gerbangola, R.drawable.gerbanddora, R.drawable.gerbantiguabar, R.drawable.gerbargentina, R.drawable.gerbarmeniya, R.drawable.gerbafganistan, R.drawable.gerbbagami, R.drawable.gerbbangladej, R.drawable.gerbbarbados, R.drawable.gerbbahrein, R.drawable.gerbbeliz, R.drawable.gerbbelarus, R.drawable.gerbbelgiya, R.drawable.gerbbenin, R.drawable.gerbbolgariya, R.drawable.gerbbolivia, R.drawable.gerbbosniagerc, R.drawable.gerbbotsvana, R.drawable.gerbbrazil, R.drawable.gerbbrunei, R.drawable.gerbburkinafaso, R.drawable.gerbburundi, R.drawable.gerbbutan, R.drawable.gerbvanuatu, R.drawable.gerbvatikan, R.drawable.gerbuk, R.drawable.gerbvengriya, R.drawable.gerbvenisuela, R.drawable.gerbvostoctimor, R.drawable.gerbvietnam, R.drawable.gerbgabon, R.drawable.gerbgaiti, R.drawable.gerbgayana, R.drawable.gerbgambiya, R.drawable.gerbgana, R.drawable.gerbgvatemala, R.drawable.gerbgvineya, R.drawable.gerbgvineyabisau, R.drawable.gerbgermaniya, R.drawable.gerbgonduras, R.drawable.gerbgospalestina, R.drawable.gerbgrenada, R.drawable.gerbgreec, R.drawable.gerbgruziya, R.drawable.gerbdaniya, R.drawable.gerbdjibuti, R.drawable.gerbdnr, R.drawable.gerbdominika, R.drawable.gerbdominikrepublik, R.drawable.gerbdrkongo, R.drawable.gerbegipet, R.drawable.gerbzambiya, R.drawable.gerbzimbabve, R.drawable.gerbizrael, R.drawable.gerbindia, R.drawable.gerbindoneziya, R.drawable.gerbiordaniya, R.drawable.gerbiraq, R.drawable.gerbiran, R.drawable.gerbirland, R.drawable.gerbiceland, R.drawable.gerbspain, R.drawable.gerbitaly, R.drawable.gerbyemen, R.drawable.gerbkaboverde, R.drawable.gerbkazakhstan, R.drawable.gerbkamboja, R.drawable.gebkamerun, R.drawable.gerbcanada, R.drawable.gerbqatar, R.drawable.gerbkeniya, R.drawable.gerbkipr, R.drawable.gerbkirgiz, R.drawable.gerbkiribati, R.drawable.gerbkitay, R.drawable.gerbkndr, R.drawable.gerbkolumbia, R.drawable.gerbkomorisland, R.drawable.gerbkostarika, R.drawable.gerbkotdivuar, R.drawable.gerbkuba, R.drawable.gerbkuweit, R.drawable.gerblaos, R.drawable.gerblatviya, R.drawable.gerblesoto, R.drawable.gerbliberia, R.drawable.gerblivan, R.drawable.gerblivia, R.drawable.gerblitva, R.drawable.gerblihtenstein, R.drawable.gerblnr, R.drawable.gerbluxemburg, R.drawable.gerbmavrikiy, R.drawable.gerbmavritania, R.drawable.gerbmadagaskar, R.drawable.gerbmalavi, R.drawable.gerbmalayzia, R.drawable.gerbmali, R.drawable.gerbmaldivisland, R.drawable.gerbmalta, R.drawable.gerbmarokko, R.drawable.gerbmarshalisland, R.drawable.gerbmexika, R.drawable.gerbmozambik, R.drawable.gerbmoldavia, R.drawable.gerbmonako, R.drawable.gerbmongolia, R.drawable.gerbmyanma, R.drawable.gerbnamibia, R.drawable.gerbnauru, R.drawable.gerbnepal, R.drawable.gerbniger, R.drawable.gerbnigeriya, R.drawable.gerbniderland, R.drawable.gerbnikaragua, R.drawable.gerbnewzeland, R.drawable.gerbnorwey, R.drawable.gerboae, R.drawable.gerboman, R.drawable.gerbpakistan, R.drawable.gerbpalau, R.drawable.gerbpanama, R.drawable.gerbpapuanew, R.drawable.gerbparagvay, R.drawable.gerbperu, R.drawable.gerbpoland, R.drawable.gerbportugal, R.drawable.gerbrepublikkongo, R.drawable.gerbrepublikkoreya, R.drawable.gerbrussia, R.drawable.gerbruanda, R.drawable.gerbruminiya, R.drawable.gerbsalvador, R.drawable.gerbsamoa, R.drawable.gerbsanmarino, R.drawable.gerbsantome, R.drawable.gerbsaudarabi, R.drawable.gerbsevermakedonia, R.drawable.gerbseishelisland, R.drawable.gerbsenegal, R.drawable.gerbsentvinsent, R.drawable.gerbsentkits, R.drawable.geerbsentlusia, R.drawable.gerbserbia, R.drawable.gerbsingapur, R.drawable.gerbsiria, R.drawable.gerbslovakia, R.drawable.gerbslovenia, R.drawable.gerbsolomonisland, R.drawable.gerbsomali, R.drawable.gerbsudan, R.drawable.gerbsurinam, R.drawable.gerbusa, R.drawable.gerbsierraleone, R.drawable.gerbtadjikistan, R.drawable.gerbthailand, R.drawable.gerbtanzania, R.drawable.gerbtogo, R.drawable.gerbtonga, R.drawable.gerbtrinidaditobago, R.drawable.gerbtuvalu, R.drawable.gerbtunis, R.drawable.gerbturkmenia, R.drawable.gerbturciya, R.drawable.gerbuganda, R.drawable.gerbuzbekistan, R.drawable.gerbukraina, R.drawable.gerburugvai, R.drawable.gerbfshm, R.drawable.gerbfiji, R.drawable.gerbfilipini, R.drawable.gerbfinland, R.drawable.gerbfrance, R.drawable.gerbhorvatiya, R.drawable.gerbcar, R.drawable.gerbchad, R.drawable.gerbchernogoria, R.drawable.gerbchehiya, R.drawable.gerbchili, R.drawable.gerbswiss, R.drawable.gerbsweden, R.drawable.gerbsrilanka, R.drawable.gerbekvador, R.drawable.gerbekvatorgvineya, R.drawable.gerberitreya, R.drawable.gerbesvatini, R.drawable.gerbestoniya, R.drawable.gerbephiopiya, R.drawable.gerbuar, R.drawable.gerbyujnayaosetia, R.drawable.gerbyujnisudan, R.drawable.gerbjamayca, R.drawable.gerbjapan};
        // Map images, same order as flagIds and coatIds.
        mapIds = new int[]{R.drawable.mapabhaziya, R.drawable.mapavdalend, R.drawable.mapaustralia, R.drawable.mapaustria, R.drawable.mapazavad, R.drawable.mapazad, R.drawable.mapazaniya, R.drawable.mapazerbayjan, R.drawable.mapalbaniya, R.drawable.mapaljir, R.drawable.mapangola, R.drawable.mapandorra, R.drawable.mapantiguabar, R.drawable.mapargentina, R.drawable.maparmeniya, R.drawable.mapafganistan, R.drawable.mapbagami, R.drawable.mapbangladej, R.drawable.mapbarbados, R.drawable.mapbahrein, R.drawable.mapbeliz, R.drawable.mapbelarus, R.drawable.mapbelgiya, R.drawable.mapbenin, R.drawable.mapbolgariya, R.drawable.mapbolivia, R.drawable.mapbosniagerc, R.drawable.mapbotsvana, R.drawable.mapbrazil, R.drawable.mapbrunei, R.drawable.mapburkinofaso, R.drawable.mapburundi, R.drawable.mapbutan, R.drawable.mapvanuatu, R.drawable.mapvatikan, R.drawable.mapuk, R.drawable.mapvengriya, R.drawable.mapvenisuela, R.drawable.mapvostoktimor, R.drawable.mapvietnam, R.drawable.mapgabon, R.drawable.mapgaiti, R.drawable.mapgayana, R.drawable.mapgambiya, R.drawable.mapgana, R.drawable.mapgvatemala, R.drawable.mapgvineya, R.drawable.mapgvineyabisau, R.drawable.mapgermaniya, R.drawable.mapgonduras, R.drawable.mapgospalestina, R.drawable.mapgrenada, R.drawable.mapgreec, R.drawable.mapgruziya, R.drawable.mapdaniya, R.drawable.mapdjibuti, R.drawable.mapdnr, R.drawable.mapdominika, R.drawable.mapdominikrepublik, R.drawable.mapdrkongo, R.drawable.mapegipet, R.drawable.mapzambiya, R.drawable.mapzimbabve, R.drawable.mapizrael, R.drawable.mapindia, R.drawable.mapindoneziya, R.drawable.mapiordaniya, R.drawable.mapiraq, R.drawable.mapiran, R.drawable.mapirland, R.drawable.mapiceland, R.drawable.mapspain, R.drawable.mapitaly, R.drawable.mapyemen, R.drawable.mapkaboverde, R.drawable.mapkazakhstan, R.drawable.mapkamboja, R.drawable.mapkamerun, R.drawable.mapcanada, R.drawable.mapqatar, R.drawable.mapkeniya, R.drawable.mapkipr, R.drawable.mapkirgiz, R.drawable.mapkiribati, R.drawable.mapkitay, R.drawable.mapkndr, R.drawable.mapkolumbia, R.drawable.mapkomorisland, R.drawable.mapkostarika, R.drawable.mapkotdivuar, R.drawable.mapkuba, R.drawable.mapkuweit, R.drawable.maplaos, R.drawable.maplatviya, R.drawable.maplesoto, R.drawable.mapliberia, R.drawable.maplivan, R.drawable.maplivia, R.drawable.maplitva, R.drawable.maplihtenstein, R.drawable.maplnr, R.drawable.mapluxemburg, R.drawable.mapmavrikiy, R.drawable.mapmavritania, R.drawable.mapmadagaskar, R.drawable.mapmalavi, R.drawable.mapmalayzia, R.drawable.mapmali, R.drawable.mapmaldivisland, R.drawable.mapmalta, R.drawable.mapmarokko, R.drawable.mapmarshalisland, R.drawable.mapmexika, R.drawable.mapmozambik, R.drawable.mapmoldavia, R.drawable.mapmonako, R.drawable.mapmongolia, R.drawable.mapmyanma, R.drawable.mapnamibia, R.drawable.mapnauru, R.drawable.mapnepal, R.drawable.mapniger, R.drawable.mapnigeriya, R.drawable.mapniderland, R.drawable.mapnikaragua, R.drawable.mapnewzeland, R.drawable.mapnorwey, R.drawable.mapoae, R.drawable.mapoman, R.drawable.mappakistan, R.drawable.mappalau, R.drawable.mappanama, R.drawable.mappapuanew, R.drawable.mapparagvay, R.drawable.mapperu, R.drawable.mappoland, R.drawable.mapportugal, R.drawable.maprepublikkongo, R.drawable.maprepublikkoreya, R.drawable.maprussia, R.drawable.mapruanda, R.drawable.mapruminiya, R.drawable.mapsalvador, R.drawable.mapsamoa, R.drawable.mapsanmarino, R.drawable.mapsantome, R.drawable.mapsaudarabi, R.drawable.mapsevermakedonia, R.drawable.mapseishelisland, R.drawable.mapsenegal, R.drawable.mapsentvinsent, R.drawable.mapsentkits, R.drawable.mapsentlusia, R.drawable.mapserbia, R.drawable.mapsingapur, R.drawable.mapsiria, R.drawable.mapslovakia, R.drawable.mapslovenia, R.drawable.mapsolomonisland, R.drawable.mapsomali, R.drawable.mapsudan, R.drawable.mapsurinam, R.drawable.mapusa, R.drawable.mapsierraleone, R.drawable.maptadjikistan, R.drawable.mapthailand, R.drawable.maptanzania, R.drawable.maptogo, R.drawable.maptonga, R.drawable.maptrinidaditobago, R.drawable.maptuvalu, R.drawable.maptunis, R.drawable.mapturkmenia, R.drawable.mapturciya, R.drawable.mapuganda, R.drawable.mapuzbekistan, R.drawable.mapukraina, R.drawable.mapurugvai, R.drawable.mapfshm, R.drawable.mapfiji, R.drawable.mapfilipini, R.drawable.mapfinland, R.drawable.mapfrance, R.drawable.maphorvatiya, R.drawable.mapcar, R.drawable.mapchad, R.drawable.mapchernogoria, R.drawable.mapchehiya, R.drawable.mapchili, R.drawable.mapswiss, R.drawable.mapsweden, R.drawable.mapsrilanka, R.drawable.mapekvador, R.drawable.mapekvatorgvineya, R.drawable.maperitreya, R.drawable.mapesvatini, R.drawable.mapestoniya, R.drawable.mapephiopiya, R.drawable.mapuar, R.drawable.mapyujnayaosetia, R.drawable.mapyujnisudan, R.drawable.mapjamayca, R.drawable.mapjapan};

        lvMain = findViewById(R.id.listview);
        // The loop length comes from title_rank alone, so every other array must have at least as
        // many entries, or the index runs past its end and throws ArrayIndexOutOfBoundsException.
        int i = 0;
        while (i < title_rank.length) {
            // The arguments go in constructor order, not the order the arrays were read: rank,
            // name, population, area, history, vvp, money, then flag, coat and map ids. At i = 0
            // it joins title_rank[0], title_country[0] and so on with flagIds[0], coatIds[0] and
            // mapIds[0].
            Country country = new Country(title_rank[i], title_country[i], title_population[i], title_space[i], title_history[i], title_vvp[i], title_money[i], flagIds[i], coatIds[i], mapIds[i]);
            mCountriesList.add(country);
            i++;
        }
        // The adapter gets the built list; how it fills countries and allCountries from it is up
        // to CountriesAdapter.
        adapter = new CountriesAdapter(this, mCountriesList);
        lvMain.setAdapter(adapter);
        etSearch = findViewById(R.id.search);
        // Only afterTextChanged does work; the two other callbacks are required by TextWatcher and
        // left empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field's current text, which matches editable, and folds it to lower
                // case with the device locale. The names are folded the same way below so the
                // match ignores case: typing "AN" gives "an", which matches any name containing
                // "an", "An" or "AN".
                String query = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                // Show every country for an empty query, otherwise only those whose name contains it
                adapter.countries.clear();
                // An empty query copies back the whole of allCountries, so clearing the field
                // restores the full list in its original order.
                if (query.length() == 0) {
                    adapter.countries.addAll(adapter.allCountries);
                } else {
                    // Walks allCountries in order, so matches keep the order the loop in onCreate
                    // gave them; a query that matches nothing leaves countries empty.
                    for (Country country : adapter.allCountries) {
                        // A plain substring test, so a match can fall anywhere in the name, not
                        // only at its start.
                        if (country.name.toLowerCase(Locale.getDefault()).contains(query)) {
                            adapter.countries.add(country);
                        }
                    }
                }
                // Tells the ListView to redraw from the rebuilt countries list; without it the
                // rows would keep showing the old contents.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
