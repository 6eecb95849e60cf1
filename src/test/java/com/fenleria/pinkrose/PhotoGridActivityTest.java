/*
 * Checks the grid screen reached through All photos. It expects 62 drawables in two columns in
 * resource order, the title and the back arrow. A tap must open PhotoActivity at the tapped index,
 * with the zoom view and the pager agreeing. The back key and the back arrow must both finish the
 * grid and lead to MainActivity. Failed ads must give way to StartApp.
 */
package com.fenleria.pinkrose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.jsibbold.zoomage.ZoomageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhotoGridActivityTest {

    @Test
    public void gridShowsTheSixtyTwoPhotosInTwoColumns() {
        PhotoGridActivity grid = Screens.grid();
        RecyclerView list = grid.findViewById(R.id.recycleView);
        assertEquals(62, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Child 1 is the second cell of the first row and holds a02, so list position and drawable
        // number differ by one.
        assertEquals(R.drawable.a02, Screens.resId(((ImageView) list.getChildAt(1)).getDrawable()));
        assertEquals("All photos", ((TextView) grid.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ivBack).getVisibility());
    }

    @Test
    public void tappingItemOpensThatPhotoInZoomViewAndPager() {
        PhotoActivity photo = Screens.photo(Screens.grid(), 9);
        assertEquals(R.drawable.a10, Screens.resId(((ZoomageView) photo.findViewById(R.id.zv_photo)).getDrawable()));
        assertEquals(9, ((ViewPager) photo.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backKeyAndBackArrowReturnToMain() {
        PhotoGridActivity grid = Screens.grid();
        // Both the down and the up event are dispatched, because Android's back handling fires on
        // the key's release.
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(grid.isFinishing());
        // start asserts that MainActivity is the next activity the finishing grid started.
        Screens.start(grid, MainActivity.class);

        grid = Screens.grid();
        Screens.click(grid, R.id.ivBack);
        assertTrue(grid.isFinishing());
        Screens.start(grid, MainActivity.class);
    }

    @Test
    public void failedAdsFallBackToStartApp() {
        PhotoGridActivity grid = Screens.grid();
        assertTrue(((android.view.ViewGroup) grid.findViewById(R.id.rel_adview)).getChildAt(0) instanceof AdView);
        Screens.idle();
        assertEquals(View.GONE, grid.findViewById(R.id.rAd).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.startAd).getVisibility());

        // After a photo is opened and posted work has run, the first StartAppAd log line must name
        // the grid.
        Screens.photo(grid, 0);
        Screens.idle();
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").get(0).msg.contains("PhotoGridActivity"));
    }
}
