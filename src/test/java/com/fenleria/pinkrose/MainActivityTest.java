/*
 * Starts whatever activity the manifest names as launcher and checks both ways in from it. All
 * photos opens the grid and clears the favourite flag. Favourites sets the flag; with nothing
 * stored it opens nothing and shows a toast, and once a favourite exists it opens the photo screen
 * at index 0.
 */
package com.fenleria.pinkrose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOffersAllPhotosAndFavourites() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenleria.pinkrose");
        // Building from the launch intent's component ties the test to the manifest's launcher
        // entry rather than to a class named here.
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        main.findViewById(R.id.btnAllPhotos).performClick();
        assertFalse(MainActivity.isFavorite);
        assertEquals(PhotoGridActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnFavorites).performClick();
        assertTrue(MainActivity.isFavorite);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No favourites saved yet", ShadowToast.getTextOfLatestToast());

        // With sketch 7 stored the favourites cursor is no longer empty, and the index passed is 0
        // whichever sketch that is.
        Screens.store(7);
        main.findViewById(R.id.btnFavorites).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("index", -1));
    }
}
