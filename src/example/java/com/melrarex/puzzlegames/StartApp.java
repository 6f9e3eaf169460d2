/*
 * Finds the launcher activity through the package manager's launch intent, drives it through its
 * start-up lifecycle under Robolectric, then walks the window's view tree to print every visible
 * text. It finally draws the same root view into a bitmap and writes it as a PNG. Native graphics
 * mode is what makes the drawing produce actual pixels instead of an empty canvas.
 */
package com.melrarex.puzzlegames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way a launcher does, under Robolectric: it opens the manifest's launcher
 * activity, prints the texts that the screen shows and writes a picture of it to target/home.png.
 * Run it with `mvn test -Pstart`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must declare a launcher activity, or launch is null here; asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the window visible, so the views are measured
        // and laid out before they are read and drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getSimpleName() + ", showing:");
        printTexts(root);
        // The size comes from that layout; createBitmap throws IllegalArgumentException if either
        // side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect; the path is relative to the
            // working directory and the target folder must already exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
    }

    private static void printTexts(View view) {
        // Only views that are shown and have text print; the walk is depth first, so lines come
        // out in view tree order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
