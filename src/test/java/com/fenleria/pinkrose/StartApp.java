/*
 * Opens the launcher activity as the manifest declares it and walks the decor view, printing each
 * visible TextView's text in tree order. It then renders the laid-out window into an ARGB bitmap
 * and writes it as a PNG. Native graphics mode is what gives the drawn bitmap real pixels.
 */
package com.fenleria.pinkrose;

import android.app.Activity;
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
 * The app's start under Robolectric, its host here (not part of the test suite): launches the
 * manifest's launcher activity, prints the labels it shows and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + ", showing:");
        printTexts(root);
        // The decor view's laid-out size sets the bitmap's size; setup has already measured and
        // laid it out.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so quality 100 has no effect. The relative path resolves against
            // the working directory, where target must exist.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/start.png");
    }

    private static void printTexts(View view) {
        // A TextView subclass such as Button is printed as a leaf, and any text not shown on
        // screen is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
