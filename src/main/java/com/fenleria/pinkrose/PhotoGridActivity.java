/*
 * Shows a two-column grid of 62 bundled drawables and opens PhotoActivity at the tapped position,
 * with banner and interstitial ads around it. onCreate binds views first, starts both ad
 * libraries, fills the grid through setContent and creates the banner and interstitial in
 * loadAdView. onItemClick relies on the interstitial created there. A tap loads that interstitial
 * and shows it once loaded, falling back to a StartApp ad on error, while PhotoActivity is started
 * at once with the position in the extra "index". Back, from the system or the back icon, goes to
 * MainActivity and finishes this screen.
 */
package com.fenleria.pinkrose;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenleria.adapter.PhotoAdapter;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.thebrownarrow.permissionhelper.ActivityManagePermission;

import java.util.ArrayList;

public class PhotoGridActivity extends ActivityManagePermission implements AdapterView.OnItemClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    AdView fb_adView;
    /**
     * Resource ids in the order they are handed to the adapter; filled by fillImage.
     */
    ArrayList<Integer> imageArrayList = new ArrayList<>();
    /**
     * rel_adview hosts the banner, rel_ads is shown once the banner loads, and rel_startAd is
     * revealed instead when it fails.
     */
    RelativeLayout rel_adview, rel_ads, rel_startAd;
    SharedPreferences mPrefs;
    /**
     * Created once in loadAdView and reused on every tap; each tap replaces its listener and loads
     * it again.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        // Binding must come before setContent, which writes to the bound recyclerView, tvTitle and
        // ivBack.
        ButterKnife.bind(this);

        AudienceNetworkAds.initialize(getApplicationContext());

        // Starting the StartApp SDK here gives the fallback ad in onItemClick and the auto
        // interstitials an initialized SDK.
        StartAppSDK.init(this, MainActivity.startAppId, false);
        StartAppAd.disableSplash();

        // Each call passes its own preferences object, one spacing auto interstitials by time and
        // one by the number of activities between them.
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setSecondsBetweenAds(60));
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setActivitiesBetweenAds(3));

        setContent();
        loadAdView();
        mPrefs = getSharedPreferences("myPref", MODE_PRIVATE);
    }

    private void setContent() {
        // Two columns, so the 62 images fill 31 rows.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // fillImage appends to the field list, so it must run once; a second call would add every
        // id again and give 124 entries.
        recyclerView.setAdapter(new PhotoAdapter(PhotoGridActivity.this, fillImage(), new ArrayList<>()));
        tvTitle.setText(R.string.all_photos);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception from the ad calls is swallowed, so the navigation below still runs.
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
                    StartAppAd.showAd(PhotoGridActivity.this);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Showing from onAdLoaded means the ad appears only when loading completes,
                    // which can be after PhotoActivity, started below without waiting, is already
                    // open.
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

        Intent in = new Intent(this, PhotoActivity.class);
        // Positions are zero-based: tapping the first cell sends index 0.
        in.putExtra("index", position);
        startActivity(in);
    }

    /**
     * Appends the 62 ids a01 to a62 in order and returns the same field list, not a copy.
     */
    public ArrayList<Integer> fillImage() {
        imageArrayList.add(R.drawable.a01);
        imageArrayList.add(R.drawable.a02);
        imageArrayList.add(R.drawable.a03);
        imageArrayList.add(R.drawable.a04);
        imageArrayList.add(R.drawable.a05);
        imageArrayList.add(R.drawable.a06);
        imageArrayList.add(R.drawable.a07);
        imageArrayList.add(R.drawable.a08);
        imageArrayList.add(R.drawable.a09);
        imageArrayList.add(R.drawable.a10);
        imageArrayList.add(R.drawable.a11);
        imageArrayList.add(R.drawable.a12);
        imageArrayList.add(R.drawable.a13);
        imageArrayList.add(R.drawable.a14);
        imageArrayList.add(R.drawable.a15);
        imageArrayList.add(R.drawable.a16);
        imageArrayList.add(R.drawable.a17);
        imageArrayList.add(R.drawable.a18);
        imageArrayList.add(R.drawable.a19);
        imageArrayList.add(R.drawable.a20);
        imageArrayList.add(R.drawable.a21);
        imageArrayList.add(R.drawable.a22);
        imageArrayList.add(R.drawable.a23);
        imageArrayList.add(R.drawable.a24);
        imageArrayList.add(R.drawable.a25);
        imageArrayList.add(R.drawable.a26);
        imageArrayList.add(R.drawable.a27);
        imageArrayList.add(R.drawable.a28);
        imageArrayList.add(R.drawable.a29);
        imageArrayList.add(R.drawable.a30);
        imageArrayList.add(R.drawable.a31);
        imageArrayList.add(R.drawable.a32);
        imageArrayList.add(R.drawable.a33);
        imageArrayList.add(R.drawable.a34);
        imageArrayList.add(R.drawable.a35);
        imageArrayList.add(R.drawable.a36);
        imageArrayList.add(R.drawable.a37);
        imageArrayList.add(R.drawable.a38);
        imageArrayList.add(R.drawable.a39);
        imageArrayList.add(R.drawable.a40);
        imageArrayList.add(R.drawable.a41);
        imageArrayList.add(R.drawable.a42);
        imageArrayList.add(R.drawable.a43);
        imageArrayList.add(R.drawable.a44);
        imageArrayList.add(R.drawable.a45);
        imageArrayList.add(R.drawable.a46);
        imageArrayList.add(R.drawable.a47);
        imageArrayList.add(R.drawable.a48);
        imageArrayList.add(R.drawable.a49);
        imageArrayList.add(R.drawable.a50);
        imageArrayList.add(R.drawable.a51);
        imageArrayList.add(R.drawable.a52);
        imageArrayList.add(R.drawable.a53);
        imageArrayList.add(R.drawable.a54);
        imageArrayList.add(R.drawable.a55);
        imageArrayList.add(R.drawable.a56);
        imageArrayList.add(R.drawable.a57);
        imageArrayList.add(R.drawable.a58);
        imageArrayList.add(R.drawable.a59);
        imageArrayList.add(R.drawable.a60);
        imageArrayList.add(R.drawable.a61);
        imageArrayList.add(R.drawable.a62);
        return imageArrayList;
    }

    @Override
    public void onBackPressed() {
        // This starts MainActivity explicitly and finishes itself, so the grid does not stay on
        // the back stack.
        startActivity(new Intent(PhotoGridActivity.this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.ivBack)
    void goBack() {
        onBackPressed();
    }

    private void loadAdView() {
        rel_adview = findViewById(R.id.rel_adview);
        rel_ads = findViewById(R.id.rAd);
        rel_startAd = findViewById(R.id.startAd);

        // Only constructed here; loading happens on each tap in onItemClick.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitialAd_id));
        fb_adView = new AdView(PhotoGridActivity.this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        rel_adview.addView(fb_adView);
        fb_adView.loadAd();
        fb_adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On banner failure its container is hidden and the StartApp container is shown
                // instead.
                rel_ads.setVisibility(View.GONE);
                rel_startAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container becomes visible only after a banner actually loads.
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
}
