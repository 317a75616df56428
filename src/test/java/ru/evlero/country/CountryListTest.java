/*
 * Exercises the country list, its detail screen and the zoomable map through real clicks and touch
 * events. list() builds MainActivity, and detail() clicks a row and builds SingleItemView from the
 * intent that click started, so every detail test runs through the list. Helpers read a view's
 * text or the resource id its drawable came from. drag() synthesizes a down, an optional move and
 * an up, which lets the map test trace fitting, double-tap zoom, panning and tap-to-click.
 */
package ru.evlero.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryListTest {
    /**
     * Buttons and panels pair by index: button i reveals panel i.
     */
    private static final int[] TAB_BUTTONS = {R.id.infobtn, R.id.mapinfobtn, R.id.historyinfobtn};
    private static final int[] TAB_PANELS = {R.id.info, R.id.mapinfo, R.id.historyinfo};

    private static MainActivity list() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SingleItemView detail(int row) {
        MainActivity list = list();
        ((ListView) list.findViewById(R.id.listview)).getChildAt(row).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleItemView.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SingleItemView.class, next).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int image(View parent, int id) {
        // The shadow remembers the resource id the drawable was created from, which is then
        // compared with R.drawable constants.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Filter results are published through the main looper, so it is idled before the visible rows
     * are read.
     */
    private static List<String> shownNames(ListView listView) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            names.add(text(listView.getChildAt(i), R.id.country));
        }
        return names;
    }

    @Test
    public void listShowsEveryCountryAndLoadsBanner() {
        MainActivity activity = list();
        ListView listView = activity.findViewById(R.id.listview);
        assertEquals(203, listView.getCount());
        View first = listView.getChildAt(0);
        assertEquals("Abkhazia", text(first, R.id.country));
        assertEquals("Partially recognised state", text(first, R.id.rank));
        assertEquals("Population: 245,000", text(first, R.id.population));
        assertEquals(R.drawable.abhaziya, image(first, R.id.flag));
        // Row 202 is the last of 203 and is not a laid-out child, so its view is made directly
        // through the adapter instead of getChildAt.
        View last = listView.getAdapter().getView(202, null, listView);
        assertEquals("Japan", text(last, R.id.country));
        assertEquals(R.drawable.japan, image(last, R.id.flag));
        // A non-null request shows the banner was asked to load an ad.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingRestores() {
        MainActivity activity = list();
        ListView listView = activity.findViewById(R.id.listview);
        EditText search = activity.findViewById(R.id.search);
        search.setText("RuS");
        // "RuS" matches every name that contains "rus" anywhere, in any case, and keeps list
        // order.
        assertEquals(Arrays.asList("Belarus", "Cyprus", "Russia"), shownNames(listView));
        search.setText("");
        assertEquals(203, listView.getCount());
        assertEquals("Abkhazia", shownNames(listView).get(0));
        search.setText("zzz");
        assertEquals(0, shownNames(listView).size());
    }

    @Test
    public void rowOpensDetailWithItsCountryAndTabsSwitch() {
        SingleItemView detail = detail(1);
        View screen = detail.getWindow().getDecorView();
        // Each pair is a view id and the string array that fills it; row 1 of the list shows
        // element 1 of every array.
        int[][] texts = {{R.id.country, R.array.title_country}, {R.id.rank, R.array.title_rank},
                {R.id.population, R.array.title_population}, {R.id.space, R.array.title_space},
                {R.id.money, R.array.title_money}, {R.id.history, R.array.title_history}, {R.id.vvp, R.array.title_vvp}};
        for (int[] pair : texts) {
            assertEquals(detail.getResources().getStringArray(pair[1])[1], text(screen, pair[0]));
        }
        assertEquals(R.drawable.avdalend, image(screen, R.id.flag));
        assertEquals(R.drawable.none, image(screen, R.id.gerb));
        assertEquals(R.drawable.mapavdalend, image(screen, R.id.map));
        assertTab(detail, 0);
        // Visiting tabs 1, 2 and then 0 checks that each switch hides the previous panel and that
        // returning to the first tab works.
        for (int tab : new int[]{1, 2, 0}) {
            detail.findViewById(TAB_BUTTONS[tab]).performClick();
            assertTab(detail, tab);
        }
    }

    /**
     * Exactly the shown tab's panel is VISIBLE and its button blue; the other two panels are GONE
     * and their buttons grey.
     */
    private static void assertTab(SingleItemView detail, int shown) {
        int blue = detail.getResources().getColor(R.color.blue);
        int grey = detail.getResources().getColor(R.color.grey);
        for (int i = 0; i < 3; i++) {
            assertEquals("panel " + i, i == shown ? View.VISIBLE : View.GONE, detail.findViewById(TAB_PANELS[i]).getVisibility());
            assertEquals("button " + i, i == shown ? blue : grey, ((TextView) detail.findViewById(TAB_BUTTONS[i])).getCurrentTextColor());
        }
    }

    @Test
    public void mapDragsOnlyAlongZoomedLargerAxisAndTapClicks() {
        SingleItemView detail = detail(1);
        detail.findViewById(R.id.mapinfobtn).performClick();
        TouchImageView map = detail.findViewById(R.id.map);
        // A fixed 288 x 700 layout gives the fitted matrix known values.
        map.measure(View.MeasureSpec.makeMeasureSpec(288, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 288, 700);
        // The fit fills the width, so the x offset is 0, and centres the image vertically: (700 -
        // 48 * 4.5) / 2 = (700 - 216) / 2 = 242.
        float[] fitted = translation(map);
        assertEquals(0f, fitted[0], 0.01f);
        assertEquals((700 - 48 * 4.5f) / 2, fitted[1], 0.01f);
        // At the fitted scale a drag of (+50, +60) moves nothing on either axis.
        drag(map, 0, 100, 100, 150, 160);
        assertEquals(fitted[0], translation(map)[0], 0.01f);
        assertEquals(fitted[1], translation(map)[1], 0.01f);

        // Two taps at the same point 150 ms apart form a double tap, which zooms to scale 3. No
        // move is sent because the points are equal.
        drag(map, 1000, 144, 350, 144, 350);
        drag(map, 1150, 144, 350, 144, 350);
        assertEquals(3f, map.currentScale, 0.001f);
        float[] zoomed = translation(map);
        // At scale 3 the width exceeds 288, so x follows the +50 drag. The height is 216 * 3 =
        // 648, which still fits inside 700, so y stays where it was.
        drag(map, 2000, 100, 100, 150, 160);
        assertEquals(zoomed[0] + 50, translation(map)[0], 0.01f);
        assertEquals(zoomed[1], translation(map)[1], 0.01f);

        final int[] clicks = {0};
        // Set after the zoom so the earlier taps aren't counted.
        map.setOnClickListener(v -> clicks[0]++);
        // A 2-pixel move still counts as a tap and clicks; the 10-pixel move below counts as a
        // drag and doesn't.
        drag(map, 3000, 100, 100, 102, 102);
        assertEquals(1, clicks[0]);
        drag(map, 4000, 100, 100, 100, 110);
        assertEquals(1, clicks[0]);
    }

    /**
     * Reads the two translation entries out of the 3x3 image matrix.
     */
    private static float[] translation(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    /**
     * at shifts the gesture in time from now, keeping separate gestures far apart except where a
     * double tap is meant. The move is sent only when the point changes.
     */
    private static void drag(View view, long at, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis() + at;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        if (fromX != toX || fromY != toY) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void backStartsMenuAndKeepsList() {
        MainActivity activity = list();
        // Back starts the menu, yet the list itself is not finished.
        activity.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
