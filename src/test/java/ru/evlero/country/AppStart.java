/*
 * Boots the app in a Robolectric sandbox with native graphics and saves a picture of the first
 * real screen. Sounds are made playable first, and then SplashActivity is built from a launcher
 * intent. The intent the splash starts is passed unchanged to MenuActivity, whose window is drawn
 * into a bitmap and written out as PNG.
 */
package ru.evlero.country;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this host (not one of the tests): launches SplashActivity as the launcher
 * would, follows it to the menu and writes the menu screen to target/menu.png.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The host's part of playing sounds: Robolectric's MediaPlayer knows no media until told.
     * Each sound plays for 100 ms; the list gets every player created from then on.
     */
    public static List<MediaPlayer> registerMedia() {
        List<MediaPlayer> players = new ArrayList<>();
        // MediaInfo(100, 0) is a 100 ms duration with no preparation delay, and it is given for
        // every data source whatever its path.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Both settings are static on ShadowMediaPlayer, so they apply to every player created
        // after this call, not just to one activity.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    @Test
    public void start() throws Exception {
        // The returned list of players is not used here.
        registerMedia();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Reads the intent that SplashActivity has started by now. Building the menu from it keeps
        // that intent's component and any extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        View screen = menu.getWindow().getDecorView();
        // setup has already laid out the window, so the decor view has its real width and height
        // for the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws. The target directory must
        // already exist, because FileOutputStream creates no directories.
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + next.getComponent().getClassName() + "; its screen is in target/menu.png");
    }
}
