/*
 * Starts the launcher activity named in the manifest, lets its queued work run and renders the
 * window to a bitmap. The rendered bitmap is written to a PNG under target and its path printed,
 * so the start can be checked by eye.
 */
package com.evnonex.aerobicsexercise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start in its host (README: `mvn -q test -Dtest=AppStart`): the manifest's launcher
 * activity, through the manifest's Application, brought to resumed; the screen is saved as a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        // The class is taken from the manifest's launch intent, so the test follows whichever
        // activity the manifest declares; asSubclass fails if that class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume until it is visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty steps of 100 ms advance the main looper by two seconds, so delayed posts and
        // callbacks run before the screen is drawn.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view's size, and native graphics mode lets the
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory and is made absolute so the
        // printed location can be opened directly.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + " (" + activity.getApplication().getClass().getName()
                + "); screen saved to " + png);
    }
}
