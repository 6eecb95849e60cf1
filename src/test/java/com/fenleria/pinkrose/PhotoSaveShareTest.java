/*
 * Runs PhotoActivity's wallpaper, save and share actions under native graphics mode, so pixels can
 * be compared. Each test opens a grid photo, sets the permission and storage state the user would,
 * and taps an action. It then checks the result against the bitmap shown in zv_photo: the
 * WallpaperManager shadow's home or lock bitmap, the JPEGs in the Download folder, or the file and
 * chooser a share sends. Wallpaper tests poll for the toast before they look.
 */
package com.fenleria.pinkrose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Wallpaper, save and share, on real bitmaps and JPEG files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSaveShareTest {

    /**
     * Alert text expected from both save controls when external storage is not mounted.
     */
    private static final String NO_SD_CARD = "There is no sd card inserted. Please insert sd card.";

    private static Bitmap shown(PhotoActivity photo) {
        return ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.zv_photo)).getDrawable()).getBitmap();
    }

    /** The user's part: storage permission granted and storage mounted, or not. */
    private static void userAllows(boolean granted, String storageState) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ShadowEnvironment.setExternalStorageState(storageState);
    }

    /** setWall posts its result from a worker thread, so the main thread runs until it arrives. */
    private static void awaitToasts(int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, running the main looper each time,
        // then fails if the toast count still differs.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        // The count is cumulative within a test, so the second wallpaper set waits for 2.
        assertEquals(count, ShadowToast.shownToastCount());
        assertEquals("WallPaper Set", ShadowToast.getTextOfLatestToast());
    }

    private static void assertSavedJpegs(PhotoActivity photo, int count) {
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        // listFiles returns null when the folder does not exist, and that counts as zero saved
        // files.
        assertEquals(count, saved == null ? 0 : saved.length);
        for (File file : saved == null ? new File[0] : saved) {
            // Each name must be Hair, digits and .jpg, as in Hair123.jpg, and each file must
            // decode to the shown photo.
            assertTrue(file.getName().matches("Hair\\d+\\.jpg"));
            assertSamePhoto(shown(photo), file);
        }
    }

    private static void assertSamePhoto(Bitmap expected, File file) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // JPEG is lossy, so the pixel at (32, 32) is compared per channel within a tolerance
        // rather than bit for bit.
        int want = expected.getPixel(32, 32);
        int got = jpeg.getPixel(32, 32);
        // Shifts 0, 8 and 16 pick blue, green and red from the ARGB int, and each must differ by
        // under 8: 200 against 195 passes, 200 against 190 fails. Alpha is not compared.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((want >> shift & 0xff) - (got >> shift & 0xff)) < 8);
        }
    }

    @Test
    public void wallpaperDialogSetsHomeOrLockScreen() throws Exception {
        PhotoActivity photo = Screens.photo(Screens.grid(), 2);
        WallpaperManager wallpapers = WallpaperManager.getInstance(photo);

        Screens.click(photo, R.id.ivSetWallpaper);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // tvScreenpaper sets the lock screen: afterwards only FLAG_LOCK holds the shown bitmap,
        // and FLAG_SYSTEM stays empty.
        dialog.findViewById(R.id.tvScreenpaper).performClick();
        // The dialog must already be closed when a choice is taken, before the worker's toast
        // arrives.
        assertFalse(dialog.isShowing());
        awaitToasts(1);
        assertSame(shown(photo), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        Screens.click(photo, R.id.ivSetWallpaper);
        // Cancel only dismisses, so no toast is added, and the next set brings the count to 2.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvCancel).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Screens.click(photo, R.id.ivSetWallpaper);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvWallpaper).performClick();
        awaitToasts(2);
        assertSame(shown(photo), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void standardWallpaperDialogOffersTheSameChoices() throws Exception {
        PhotoActivity photo = Screens.photo(Screens.grid(), 2);
        WallpaperManager wallpapers = WallpaperManager.getInstance(photo);

        // wallDialog offers the same choice as a standard AlertDialog: the negative button sets
        // the lock screen and the positive button the home screen.
        photo.wallDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fenleria", shadowOf(dialog).getTitle().toString());
        assertEquals(photo.getString(R.string.liked_the_image), shadowOf(dialog).getMessage().toString());
        assertEquals("Lock screen", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitToasts(1);
        assertSame(shown(photo), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        photo.wallDialog();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wallpaper", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToasts(2);
        assertSame(shown(photo), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void saveWritesTheShownPhotoAsJpegInDownload() {
        // Permission granted and storage mounted is the path where a JPEG gets written.
        userAllows(true, Environment.MEDIA_MOUNTED);
        PhotoActivity photo = Screens.photo(Screens.grid(), 6);
        Screens.click(photo, R.id.ivSave);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertSavedJpegs(photo, 1);
        // btn_save is a second save control with the same effect, adding a second file.
        Screens.click(photo, R.id.btn_save);
        assertSavedJpegs(photo, 2);
    }

    @Test
    public void saveWithoutStorageShowsTheNoSdCardAlert() {
        userAllows(true, Environment.MEDIA_REMOVED);
        PhotoActivity photo = Screens.photo(Screens.grid(), 6);
        Screens.click(photo, R.id.ivSave);
        assertEquals(NO_SD_CARD, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Reset so that the next check cannot pass on the dialog from the first tap.
        ShadowAlertDialog.reset();
        Screens.click(photo, R.id.btn_save);
        assertEquals(NO_SD_CARD, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void saveWithPermissionDeniedWritesNothing() {
        userAllows(false, Environment.MEDIA_MOUNTED);
        PhotoActivity photo = Screens.photo(Screens.grid(), 6);
        Screens.click(photo, R.id.ivSave);
        PermissionsRequest request = shadowOf(photo).getLastRequestedPermission();
        // The permission prompt is answered by hand with both permissions denied, since the shadow
        // only records the request.
        photo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSavedJpegs(photo, 0);
        // A null result means no toast was shown at all, not even a failure message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Checks the chooser that a share started and the file it sends; returns the sent intent. */
    private static Intent assertShared(PhotoActivity photo, File shared) {
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream is a fixed file under /sdcard, the same file that is checked and deleted
        // next.
        assertEquals(Uri.parse("file:///sdcard/temporary_file.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertSamePhoto(shown(photo), shared);
        // Deleting it means the second share is checked on a freshly written file.
        assertTrue(shared.delete());
        return send;
    }

    @Test
    public void shareSendsTheShownPhotoThroughAChooser() {
        userAllows(true, Environment.MEDIA_MOUNTED);
        PhotoActivity photo = Screens.photo(Screens.grid(), 8);
        File shared = new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
        Screens.click(photo, R.id.ivShare);
        // Only the ivShare tap is checked for the store link in EXTRA_TEXT; the btn_share tap is
        // checked for the chooser and the file alone.
        assertTrue(assertShared(photo, shared).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.fenleria.pinkrose"));
        Screens.click(photo, R.id.btn_share);
        assertShared(photo, shared);
    }
}
