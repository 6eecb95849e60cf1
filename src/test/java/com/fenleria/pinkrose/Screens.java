package com.fenleria.pinkrose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app's screens as a user reaches them: MainActivity, then its way in, then a photo. */
final class Screens {

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Takes a way in on MainActivity and starts the screen it opens. */
    static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
        main.findViewById(button).performClick();
        return start(main, screen);
    }

    static PhotoGridActivity grid() {
        return open(main(), R.id.btnAllPhotos, PhotoGridActivity.class);
    }

    /** Taps grid item n and starts the photo screen that the tap opens. */
    static PhotoActivity photo(PhotoGridActivity grid, int n) {
        RecyclerView list = grid.findViewById(R.id.recycleView);
        list.scrollToPosition(n);
        idle();
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        return start(grid, PhotoActivity.class);
    }

    static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs what is posted to the main thread, such as the ad SDKs' answers and click debouncing. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view, then runs what the click posted: ButterKnife's debouncing re-enables clicks
     * by a post, which a test must run before it ends, or the next test's clicks are ignored.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Saves favourites as the heart does: each sketch's full-list index. */
    static void store(int... sketches) {
        for (int sketch : sketches) {
            ContentValues cv = new ContentValues();
            cv.put("sketch_position", sketch);
            new SketchDatabase(RuntimeEnvironment.getApplication()).insertData("favorite_sketch_master", cv);
        }
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
