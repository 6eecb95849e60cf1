/*
 * Shows one wallpaper image full screen. The user can page through the set, mark the image as a
 * favorite, set it as the home or lock screen wallpaper, save it as a JPEG in the Download folder,
 * or share it. onCreate builds imageArrayList of drawable ids. It holds either the whole set from
 * PhotoGridActivity.fillImage or, in favorite mode, only the entries whose stored sketch positions
 * come back from SketchDatabase. onCreate then points the ZoomageView, the ViewPager and mPosition
 * at the tapped index. mPosition is the shared state: page scrolls and flings change it, and the
 * favorite handlers read it directly, while save, share and wallpaper take the image it selected
 * from img. loadAdView sets up banner and interstitial ads before any share, and onDestroy
 * releases them.
 */
package com.fenleria.pinkrose;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jsibbold.zoomage.ZoomageView;
import com.fenleria.adapter.ViewPagerAdapter;
import com.fenleria.ui.BaseActivity;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.thebrownarrow.permissionhelper.PermissionResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivSetWallpaper)
    ImageView ivSetWallpaper;

    @BindView(R.id.ivSave)
    ImageView ivSave;

    @BindView(R.id.ivFav)
    ImageView ivFavorite;

    @BindView(R.id.iv_unFav)
    ImageView ivUnFavorite;

    /**
     * Index of the shown image within imageArrayList. In favorite mode the same index also picks
     * the stored key from sketchArrayList.
     */
    int mPosition;

    @BindView(R.id.zv_photo)
    ZoomageView img;
    /**
     * Fed by onTouchEvent and passes recognised gestures to gestureSet.
     */
    GestureDetector gestureDetector;
    GestureSet gestureSet;
    /**
     * Drawable resource ids, one per page, in display order.
     */
    ArrayList<Integer> imageArrayList = new ArrayList<>();

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Bitmap last taken from img. Each save and share reads it again from img before compressing.
     */
    Bitmap bm;
    /**
     * Net fling count: plus one for each swipe to the right, minus one for each other fling.
     */
    int offset = 0;
    Button btn_save, btn_share;

    private InterstitialAd interstitialAd;

    /**
     * Stored sketch positions of the favorites. It is filled only when MainActivity.isFavorite is
     * set, and every read of it in this class sits behind that same flag.
     */
    private ArrayList<Integer> sketchArrayList;
    private SketchDatabase dbHelper;
    AdView fb_adView;
    RelativeLayout rel_adview, rel_ads, rel_startAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // The ad SDKs are started before loadAdView creates the banner and interstitial.
        AudienceNetworkAds.initialize(getApplicationContext());
        StartAppSDK.init(this, MainActivity.startAppId, false);
        StartAppAd.disableSplash();

        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences().setSecondsBetweenAds(60));
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences().setActivitiesBetweenAds(3));

        // dbHelper must exist before the favorite checks below and the favorite click handlers use
        // it.
        createDbHelper();
        loadAdView();
        btn_save = findViewById(R.id.btn_save);
        btn_share = findViewById(R.id.btn_share);
        btn_save.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        ivShare.setVisibility(View.VISIBLE);
        ivSetWallpaper.setVisibility(View.VISIBLE);
        ivSave.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // "index" is the tapped grid position. It must fall within imageArrayList, which is the
        // filtered list when favorites are shown.
        mPosition = extras.getInt("index");
        System.out.println("mPosition " + mPosition);

        // Constructed only to call fillImage for its list of drawable ids; it is not launched as
        // an activity.
        PhotoGridActivity photoGridActivity = new PhotoGridActivity();
        if (MainActivity.isFavorite) {
            sketchArrayList = new ArrayList<>();
            Cursor favorite = new SketchDatabase(this).getAllFavouriteSketches();
            // The loop reads from the cursor's current row, so it expects getAllFavouriteSketches to
            // return a cursor already on its first row. With no rows, isAfterLast is true at once
            // and both lists stay empty.
            while (!favorite.isAfterLast()) {
                sketchArrayList.add(favorite.getInt(favorite.getColumnIndex("sketch_position")));
                Log.e("Position", "favorite------------" + favorite.getInt(favorite.getColumnIndex("sketch_position")));
                favorite.moveToNext();
            }
            favorite.close();
            for (int i = 0; i < sketchArrayList.size(); i++) {
                // Keeps the two lists aligned: imageArrayList[i] is the image for stored sketch
                // index sketchArrayList[i]. Every later lookup by mPosition depends on this order.
                imageArrayList.add(photoGridActivity.fillImage().get(sketchArrayList.get(i)));
            }
        } else {
            // Without favorites, pages map one to one onto the full list, so the page index is
            // also the key stored in the database.
            imageArrayList = photoGridActivity.fillImage();
        }



        // An index outside the chosen list, such as any index into an empty favorites list, makes
        // get throw IndexOutOfBoundsException here.
        img.setImageResource(imageArrayList.get(mPosition));
        viewPager.setAdapter(new ViewPagerAdapter(this, imageArrayList));
        viewPager.setCurrentItem(mPosition);
        // onPageScrolled runs on every scroll step, not only once a page settles, so img,
        // mPosition and the heart icons follow the ViewPager as it moves. Its position is the
        // index of the page at the left edge of the scroll.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                mPosition = position;
                img.setImageResource(imageArrayList.get(position));

                Cursor cursor;
                if (MainActivity.isFavorite) {
                    // In favorite mode the page index is mapped to its stored key. For example,
                    // with sketchArrayList [3, 7], page 1 queries key 7.
                    cursor = dbHelper.getFavouriteSketch(sketchArrayList.get(position));

                } else {
                    cursor = dbHelper.getFavouriteSketch(position);

                }

                // No row means the image is not a favorite, so the add icon shows. One or more
                // rows show the remove icon.
                if (cursor.getCount() == 0) {
                    ivFavorite.setVisibility(View.GONE);
                    ivUnFavorite.setVisibility(View.VISIBLE);
                } else {
                    ivFavorite.setVisibility(View.VISIBLE);
                    ivUnFavorite.setVisibility(View.GONE);
                }
                cursor.close();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The cast expects the drawable set by setImageResource to be a BitmapDrawable, as it is
        // for bitmap image resources.
        bm = ((BitmapDrawable) img.getDrawable()).getBitmap();

        gestureSet = new GestureSet();
        gestureDetector = new GestureDetector(gestureSet);


        // Same icon choice as the page listener. It is done once for the starting page, because no
        // scroll has happened yet.
        Cursor cursor = dbHelper.getFavouriteSketch(MainActivity.isFavorite ? sketchArrayList.get(mPosition) : mPosition);
        if (cursor.getCount() == 0) {
            ivFavorite.setVisibility(View.GONE);
            ivUnFavorite.setVisibility(View.VISIBLE);
        } else {
            ivFavorite.setVisibility(View.VISIBLE);
            ivUnFavorite.setVisibility(View.GONE);

        }
        cursor.close();
        // The permission callbacks are empty, so the answer here changes nothing in this class.
        // Save and share ask again before they use storage.
        askStoragePermission();

    }


    private void askStoragePermission() {

        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {

            }

            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionForeverDenied() {
            }
        });

    }

    private void createDbHelper() {
        dbHelper = new SketchDatabase(this);

    }

    /**
     * Deletes by key. For example, whereArgs {"7"} with LIKE and no wildcard matches rows whose
     * sketch_position reads 7. The image stays in imageArrayList and on screen even in favorite
     * mode; only the icons swap.
     */
    @OnClick(R.id.ivFav)
    void removeFavorite() {
        String[] whereArgs = new String[]{String.valueOf(MainActivity.isFavorite ? sketchArrayList.get(mPosition) : mPosition)};
        Log.e("Position", "Delete from favorite------------" + mPosition);
        dbHelper.deleteRowData("favorite_sketch_master", "sketch_position LIKE ?", whereArgs);
        Toast.makeText(this, "Favorite removed", Toast.LENGTH_SHORT).show();
        ivFavorite.setVisibility(View.GONE);
        ivUnFavorite.setVisibility(View.VISIBLE);
    }


    /**
     * Inserts the same key that removeFavorite deletes: the stored index in favorite mode, the
     * page index otherwise.
     */
    @OnClick(R.id.iv_unFav)
    void addFavorite() {

        ContentValues cv = new ContentValues();
        cv.put("sketch_position", MainActivity.isFavorite ? sketchArrayList.get(mPosition) : mPosition);
        Log.e("values", "Add to favorite------------" + cv);
        dbHelper.insertData("favorite_sketch_master", cv);
        Toast.makeText(this, "Added into favorite", Toast.LENGTH_SHORT).show();
        ivFavorite.setVisibility(View.VISIBLE);
        ivUnFavorite.setVisibility(View.GONE);

    }

    /**
     * Offers home screen, lock screen or cancel in a custom layout. Each wallpaper choice starts
     * setWall and then dismisses the dialog.
     */
    @OnClick(R.id.ivSetWallpaper)  // setWall in wallpaper or screenlock
    void setWallpaper() {

        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoActivity.this);

        View dialogView = this.getLayoutInflater().inflate(R.layout.alert_wallpaper, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        TextView tvWallpaper = dialogView.findViewById(R.id.tvWallpaper);
        TextView tvScreenpaper = dialogView.findViewById(R.id.tvScreenpaper);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);

        tvWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWall("wall");
                alertDialog.dismiss();

            }
        });

        tvScreenpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWall("screenlock");
                alertDialog.dismiss();

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Same two wallpaper targets through a standard dialog's buttons. The neutral button has an
     * empty handler and just lets the dialog close.
     */
    public void wallDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.companyname)
                .setMessage(R.string.liked_the_image)
                .setPositiveButton(R.string.wallpaper, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setWall("wall");
                    }
                })
                .setNegativeButton(R.string.lockscreenwallpaper, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setWall("screenlock");
                    }
                })
                .setNeutralButton("No,Thank's", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialogBuilder.show();
    }

    /**
     * Any value other than "wall" is treated as the lock screen. The bitmap is read on a worker
     * thread. The WallpaperManager call runs in a Runnable posted to ivSetWallpaper, so it
     * executes on the UI thread. An IOException only prints a stack trace and shows no toast.
     */
    private void setWall(final String wall) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
                ivSetWallpaper.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getBaseContext());
                            if (wall.equals("wall"))
                                wallpaperManager.setBitmap(bitmap);
                            else {
                                // Setting only the lock screen needs API 24 (N) or later. On older
                                // versions nothing is set here, so no toast shows.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                                } else {
                                    return;
                                }
                            }
                            Toast.makeText(PhotoActivity.this, "WallPaper Set", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Saving needs granted storage permission and a mounted storage state. A denial does nothing,
     * and an unmounted state shows an alert instead of saving.
     */
    @OnClick(R.id.ivSave) //save the current image into the Download folder
    void saveImage() {

        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {

                if (checkSdcard()) {

                    downloadImage();

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(PhotoActivity.this);
                    builder.setMessage("There is no sd card inserted. Please insert sd card.");
                    builder.setCancelable(false);
                    builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                }

            }

            @Override
            public void permissionDenied() {

            }

            @Override
            public void permissionForeverDenied() {

            }
        });

    }

    /**
     * Both branches write the file the same way; the second first creates the Download folder
     * under external storage. For example, if nextInt returns 42 the file is Hair42.jpg, written
     * as JPEG at quality 90. Any exception, including a failed open, shows an "error" toast.
     */
    private void downloadImage() {
        File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Download");
        if (downloadDir.exists()) {
            // The name uses a random number from 0 to 9999. If that name is already taken, another
            // is drawn, so no earlier image is replaced.
            File imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
            while (imageFile.exists()) {
                imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
            }
            try {

                // Takes the bitmap of the image now on screen, so a fling or page change made
                // before saving is what gets saved.
                bm = ((BitmapDrawable) img.getDrawable()).getBitmap();

                FileOutputStream fos = new FileOutputStream(imageFile);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                // The media scan lets gallery apps list the new file.
                MediaScannerConnection.scanFile(PhotoActivity.this, new String[]{imageFile.getPath()}, new String[]{"image/jpeg"}, null);
                fos.flush();
                fos.close();
                Toast.makeText(PhotoActivity.this, "Image Saved", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PhotoActivity.this, "error", Toast.LENGTH_LONG).show();
            }
        } else {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream throws and the catch shows the error toast.
            downloadDir.mkdirs();
            File imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
            while (imageFile.exists()) {
                imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
            }
            try {

                bm = ((BitmapDrawable) img.getDrawable()).getBitmap();

                FileOutputStream fos = new FileOutputStream(imageFile);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                MediaScannerConnection.scanFile(PhotoActivity.this, new String[]{imageFile.getPath()}, new String[]{"image/jpeg"}, null);
                fos.flush();
                fos.close();
                Toast.makeText(PhotoActivity.this, "Image Saved", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PhotoActivity.this, "error", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it loads. On a load error the fallback SDK
     * shows its own ad. Any exception from this setup is swallowed, so sharing still goes ahead.
     * The permission request runs right after loadAd without waiting, so the share chooser can
     * open before or alongside the ad.
     */
    public void showInterstitial() {

        try {

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    StartAppAd.showAd(PhotoActivity.this);

                }

                @Override
                public void onAdLoaded(Ad ad) {


                    interstitialAd.show();

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                shareContent();
            }

            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionForeverDenied() {
            }
        });

    }

    /**
     * Share goes through showInterstitial, which calls shareContent once storage permission is
     * granted.
     */
    @OnClick(R.id.ivShare)
    void shareImage() {

        showInterstitial();
    }

    /**
     * Compresses the image at quality 100 into memory, then writes it to temporary_file.jpg at the
     * external storage root, replacing the previous share's file each time. A write failure is
     * only logged, and the chooser still opens. The stream extra is a fixed file URI string under
     * /sdcard rather than one built from f. The text extra adds a store link built from the
     * package name.
     */
    private void shareContent() {
        bm = ((BitmapDrawable) img.getDrawable()).getBitmap();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/temporary_file.jpg"));
        startActivity(Intent.createChooser(intent, "Share via"));

    }

    /**
     * Saving on btn_save repeats the steps of downloadImage. Any other view that reaches this
     * handler, here btn_share, is shared as in shareContent but with no text, no ad and no
     * permission request. Both first need checkSdcard; otherwise the insert-card alert shows.
     */
    @Override
    public void onClick(View v) {
        if (checkSdcard()) {
            if (btn_save == v) {

                File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Download");

                if (downloadDir.exists()) {
                    File imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
                    while (imageFile.exists()) {
                        imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
                    }
                    try {

                        bm = ((BitmapDrawable) img.getDrawable()).getBitmap();

                        FileOutputStream fos = new FileOutputStream(imageFile);
                        bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        MediaScannerConnection.scanFile(PhotoActivity.this, new String[]{imageFile.getPath()}, new String[]{"image/jpeg"}, null);
                        fos.flush();
                        fos.close();
                        Toast.makeText(PhotoActivity.this, "Image Saved", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PhotoActivity.this, "error", Toast.LENGTH_LONG).show();
                    }
                } else {
                    downloadDir.mkdirs();
                    File imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
                    while (imageFile.exists()) {
                        imageFile = new File(downloadDir, "Hair" + (new Random().nextInt(10000)) + ".jpg");
                    }
                    try {

                        bm = ((BitmapDrawable) img.getDrawable()).getBitmap();

                        FileOutputStream fos = new FileOutputStream(imageFile);
                        bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        MediaScannerConnection.scanFile(PhotoActivity.this, new String[]{imageFile.getPath()}, new String[]{"image/jpeg"}, null);
                        fos.flush();
                        fos.close();
                        Toast.makeText(PhotoActivity.this, "Image Saved", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PhotoActivity.this, "error", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                bm = ((BitmapDrawable) img.getDrawable()).getBitmap();
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType("image/*");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
                try {
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/temporary_file.jpg"));
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(PhotoActivity.this);
            builder.setMessage("There is no sd card inserted. Please insert sd card.");
            builder.setCancelable(false);
            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }


    }

    /**
     * Touches that child views do not consume reach the detector, and its result decides whether
     * the activity reports them as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Only MEDIA_MOUNTED counts. A read-only mount or absent storage returns false.
     */
    public boolean checkSdcard() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            Log.d("Here", "True");
            return true;
        } else {
            Log.d("Here", "False");
            return false;
        }
    }

    /**
     * onCreate calls this before any share can reach showInterstitial; it creates interstitialAd
     * and fb_adView, which onDestroy releases. The banner is placed in rel_adview. If it fails,
     * rel_ads is hidden and rel_startAd is shown; on success rel_ads is shown.
     */
    private void loadAdView() {

        rel_adview = findViewById(R.id.rel_adview);
        rel_ads = findViewById(R.id.rAd);
        rel_startAd = findViewById(R.id.startAd);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitialAd_id));
        fb_adView = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        rel_adview.addView(fb_adView);
        fb_adView.loadAd();
        fb_adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                rel_ads.setVisibility(View.GONE);
                rel_startAd.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                rel_ads.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Both ad objects are destroyed before the superclass teardown. They exist because onCreate
     * calls loadAdView.
     */
    @Override
    protected void onDestroy() {
        fb_adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Steps through imageArrayList one image per fling, separately from the ViewPager.
     */
    public class GestureSet implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A swipe to the right (end x greater than start x) goes back one image. Any other
            // fling goes forward one.
            if (e1.getX() < e2.getX()) {
                mPosition = mPosition - 1;
                offset++;
            } else {
                mPosition = mPosition + 1;
                offset--;
            }
            // wrap around at both ends of the list
            if (mPosition >= imageArrayList.size()) {
                mPosition = 0;
            }
            if (mPosition < 0) {
                mPosition = imageArrayList.size() - 1;
            }
            // Only img and bm change; the ViewPager stays on its current page and the heart icons
            // are not updated.
            img.setImageResource(imageArrayList.get(mPosition));
            bm = ((BitmapDrawable) img.getDrawable()).getBitmap();

            // Returns false, so the fling is not reported as consumed.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent arg0) {
            return false;
        }
    }

}
