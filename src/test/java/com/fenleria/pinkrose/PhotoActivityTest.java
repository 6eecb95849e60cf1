/*
 * Drives PhotoActivity as the user reaches it, from a grid tap or the Favourites way in. It checks
 * that paging, flinging, the two heart icons and the back arrow keep the shown image, the position
 * and the stored favourites in step. The helpers read that state back: the drawable resource in
 * zv_photo, which heart is visible, and how many rows the database holds for a sketch index. The
 * last test runs the ad SDKs' posted answers and expects the rAd area hidden and the StartApp area
 * shown.
 */
package com.fenleria.pinkrose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    private static int shownPhoto(PhotoActivity photo) {
        return Screens.resId(((ImageView) photo.findViewById(R.id.zv_photo)).getDrawable());
    }

    private static void assertHeart(PhotoActivity photo, boolean favourite) {
        // Exactly one heart shows: ivFav when the sketch is stored and iv_unFav otherwise, with
        // the other GONE rather than INVISIBLE.
        assertEquals(favourite ? View.VISIBLE : View.GONE, photo.findViewById(R.id.ivFav).getVisibility());
        assertEquals(favourite ? View.GONE : View.VISIBLE, photo.findViewById(R.id.iv_unFav).getVisibility());
    }

    private static int stored(PhotoActivity photo, int sketch) {
        return new SketchDatabase(photo).getFavouriteSketch(sketch).getCount();
    }

    /**
     * Sends down, move and up events 10 ms apart along y 200; the tests below show that a
     * left-to-right fling goes to the previous photo and a right-to-left fling to the next.
     */
    private static void fling(PhotoActivity photo, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        photo.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        photo.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        photo.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void backArrowGoesBackAsTheBackKeyDoes() {
        PhotoActivity photo = Screens.photo(Screens.grid(), 1);
        Screens.click(photo, R.id.ivBack);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void pagingMovesPositionImageAndHeartAndFlingWraps() {
        Screens.store(5);
        PhotoActivity photo = Screens.photo(Screens.grid(), 0);
        assertHeart(photo, false);
        ((ViewPager) photo.findViewById(R.id.viewPager)).setCurrentItem(5, false);
        assertEquals(5, photo.mPosition);
        assertEquals(R.drawable.a06, shownPhoto(photo));
        assertHeart(photo, true);

        ((ViewPager) photo.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        // Flinging right from the first of the 62 photos wraps to the last, index 61 showing a62,
        // and flinging left from there wraps back to index 0.
        fling(photo, 100, 300);
        assertEquals(61, photo.mPosition);
        assertEquals(R.drawable.a62, shownPhoto(photo));
        fling(photo, 300, 100);
        assertEquals(0, photo.mPosition);
        assertEquals(R.drawable.a01, shownPhoto(photo));
    }

    @Test
    public void heartsAddAndRemoveTheFavourite() {
        PhotoActivity photo = Screens.photo(Screens.grid(), 4);
        assertHeart(photo, false);
        Screens.click(photo, R.id.iv_unFav);
        assertEquals("Added into favorite", ShadowToast.getTextOfLatestToast());
        assertHeart(photo, true);
        assertEquals(1, stored(photo, 4));

        PhotoActivity again = Screens.photo(Screens.grid(), 4);
        assertHeart(again, true);
        Screens.click(again, R.id.ivFav);
        assertEquals("Favorite removed", ShadowToast.getTextOfLatestToast());
        assertHeart(again, false);
        assertEquals(0, stored(again, 4));
    }

    @Test
    public void favouritesViewPagesOverStoredSketchesByTheirIndex() {
        // Stored indices 3 and 7 become pager pages 0 and 1, showing a04 and a08, since drawable
        // numbers are one above the index.
        Screens.store(3, 7);
        PhotoActivity photo = Screens.open(Screens.main(), R.id.btnFavorites, PhotoActivity.class);
        ViewPager pager = photo.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(R.drawable.a04, shownPhoto(photo));
        assertHeart(photo, true);

        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.a08, shownPhoto(photo));
        // Removing on page 1 deletes only sketch 7's row, and tapping the empty heart on the same
        // page stores 7 again.
        Screens.click(photo, R.id.ivFav);
        assertEquals(0, stored(photo, 7));
        assertEquals(1, stored(photo, 3));
        Screens.click(photo, R.id.iv_unFav);
        assertEquals(1, stored(photo, 7));
    }

    @Test
    public void failedAdsFallBackToStartApp() {
        PhotoActivity photo = Screens.photo(Screens.grid(), 0);
        // Cleared so that log lines from earlier screens, such as the grid, do not come first in
        // the StartAppAd list read below.
        ShadowLog.clear();
        Screens.idle();
        assertEquals(View.GONE, photo.findViewById(R.id.rAd).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.startAd).getVisibility());

        Screens.click(photo, R.id.ivShare);
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").get(0).msg.contains("PhotoActivity"));
    }
}
