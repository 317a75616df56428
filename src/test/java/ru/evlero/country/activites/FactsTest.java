/*
 * Robolectric tests of the facts list and its detail screen. FactsServer serves a folder of stub
 * files on port 8080. Each test opens MainActivity and polls the main looper until rows or an
 * error log appear. A thumbnail is matched by comparing its centre pixel with the centre pixel of
 * the PNG the server sends. Teardown stops the server, the activity's request queue and Glide, so
 * none of them carry over into the next test.
 */
package ru.evlero.country.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import factsserver.FactsServer;
import ru.evlero.country.MenuActivity;
import ru.evlero.country.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FactsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private MainActivity facts;

    @After
    public void stop() {
        // The server and the activity stay null in tests that never start them, so each stop is
        // guarded; Glide is torn down in every case.
        if (server != null) {
            server.stop(0);
        }
        if (facts != null) {
            facts.requestQueue.stop();
        }
        Glide.tearDown();
    }

    private MainActivity open(boolean serve) throws Exception {
        return open(serve ? new File("stubs/factsserver") : null);
    }

    /**
     * A null folder starts no server, which is how the request-failure path is reached.
     */
    private MainActivity open(File served) throws Exception {
        if (served != null) {
            server = FactsServer.start(served, 8080);
        }
        facts = Robolectric.buildActivity(MainActivity.class).setup().get();
        return facts;
    }

    /**
     * Replies arrive on other threads, so the loop drains the main looper and sleeps 20 ms until
     * the condition holds, failing after 15 seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * One pixel stands for the whole image in every comparison in this class.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Gives the expected colour of a stub image, read the same way as a shown thumbnail so the two
     * can be compared.
     */
    private static int served(String file) throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("stubs/factsserver/images", file + ".png"));
        return centre(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    /**
     * Stays false while the view holds no drawable or a drawable that is not a bitmap.
     */
    private static boolean shows(ImageView image, int colour) {
        return image.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) image.getDrawable()).getBitmap()) == colour;
    }

    private List<View> rows() {
        RecyclerView list = facts.findViewById(R.id.recyclerviewid);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : rows()) {
            names.add(((TextView) row.findViewById(R.id.fact_name)).getText().toString());
        }
        return names;
    }

    private List<View> loadedRows() throws Exception {
        int[] colours = {served("vatican"), served("russia"), served("canada"), served("nepal")};
        // Each row is checked against the colour at its own index, so the order Vatican, Russia,
        // Canada, Nepal is verified along with the images.
        await(() -> rows().size() == 4 && rows().stream().allMatch(row -> shows(row.findViewById(R.id.thumbnail), colours[rows().indexOf(row)])));
        return rows();
    }

    @Test
    public void listsEveryServedFactWithThumbnail() throws Exception {
        open(true);
        loadedRows();
        assertEquals(Arrays.asList("Vatican City", "Russia", "Canada", "Nepal"), names());
    }

    @Test
    public void malformedFactsAreSkipped() throws Exception {
        // Entry B has no description or image and 5 is not an object, so only A and C are expected
        // as rows.
        Files.write(folder.getRoot().toPath().resolve("facts.json"), ("[{\"name\": \"A\", \"description\": \"a\", \"image\": \"{base}/images/a.png\"},"
                + " {\"name\": \"B\"}, 5, {\"name\": \"C\", \"description\": \"c\", \"image\": \"{base}/images/c.png\"}]").getBytes("UTF-8"));
        open(folder.getRoot());
        await(() -> rows().size() > 0);
        assertEquals(Arrays.asList("A", "C"), names());
    }

    @Test
    public void rowOpensFactWithTitleDescriptionAndImage() throws Exception {
        open(true);
        // Index 2 is the Canada row in the served order.
        loadedRows().get(2).performClick();
        Intent next = shadowOf(facts).getNextStartedActivity();
        assertEquals(FactActivity.class.getName(), next.getComponent().getClassName());
        // The counter is cleared first so the later check sees only what FactActivity records.
        Appodeal.initializedTypes = 0;
        FactActivity fact = Robolectric.buildActivity(FactActivity.class, next).setup().get();
        assertEquals("Canada", ((CollapsingToolbarLayout) fact.findViewById(R.id.collapsingtoolbar_id)).getTitle().toString());
        assertEquals("Canada has the longest coastline of any country, more than 200,000 kilometres.",
                ((TextView) fact.findViewById(R.id.aa_description)).getText().toString());
        int canada = served("canada");
        await(() -> shows(fact.findViewById(R.id.aa_thumbnail), canada));
        assertEquals(515, Appodeal.initializedTypes);
    }

    @Test
    public void withoutServerLogsErrorAndShowsEmptyList() throws Exception {
        open(false);
        // With no server the request fails. The list is expected to log under the ErrorListener
        // tag, set no adapter and stay open.
        await(() -> !ShadowLog.getLogsForTag("ErrorListener").isEmpty());
        assertNull(((RecyclerView) facts.findViewById(R.id.recyclerviewid)).getAdapter());
        assertEquals(0, rows().size());
        assertFalse(facts.isFinishing());
    }

    @Test
    public void closingTheListStopsItsQueueThreads() throws Exception {
        // Dispatcher threads left alive by earlier tests are subtracted, leaving only those this
        // activity's queue started.
        Set<Thread> before = dispatchers();
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        Set<Thread> started = dispatchers();
        started.removeAll(before);
        assertFalse(started.isEmpty());
        list.destroy();
        for (Thread thread : started) {
            // Each new dispatcher must end within five seconds of destroy.
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }

    private static Set<Thread> dispatchers() {
        Set<Thread> found = new HashSet<>();
        // Scans every live thread in the JVM, so the result includes dispatchers of any queue
        // still running.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher) {
                found.add(thread);
            }
        }
        return found;
    }

    @Test
    public void backStartsMenuAndKeepsList() throws Exception {
        open(false);
        // Back is expected to start the menu while this activity keeps running.
        facts.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(facts).getNextStartedActivity().getComponent().getClassName());
        assertFalse(facts.isFinishing());
    }
}
