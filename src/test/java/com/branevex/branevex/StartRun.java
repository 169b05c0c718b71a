/*
 * Walks the app's start from the welcome screen through every activity it goes on to launch, one
 * at a time. start() holds the current screen. Each pass lets the main looper settle, saves that
 * screen as an image, advances the clock one second and then builds whichever activity the screen
 * started. snap() draws the window's decor view into a bitmap and writes it as a PNG named after
 * the activity's simple class name. The walk ends at the first screen that starts nothing.
 */
package com.branevex.branevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.branevex.branevex.ui.activity.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the server stand-in and the launcher, following each screen the start
 * opens and writing a PNG of it under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        // The server's address is printed first, so the output shows which server the screens talk
        // to.
        System.out.println("server stand-in at " + Harness.SERVER.url());
        // setupActivity runs the welcome screen through create, start and resume, so its first
        // frame is ready before the loop begins.
        Activity screen = Robolectric.setupActivity(WelcomeActivity.class);
        while (screen != null) {
            // Runs all queued main-thread work so the screen is settled and laid out before it is
            // drawn.
            shadowOf(Looper.getMainLooper()).idle();
            snap(screen);
            // Advances the looper clock by one second, so screens that start their successor after
            // a delay have done so before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The next screen is built from the intent itself, so its extras reach it. A null
            // intent ends the loop.
            screen = next == null ? null : Robolectric.buildActivity(resolve(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        // getComponent is read without a check, so only an explicit intent can be followed here.
        // An implicit one stops the run with a NullPointerException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void snap(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size is taken from the laid-out decor view. createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/start/ the first time it is needed. If a screen class appears twice in
        // the walk, its file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
