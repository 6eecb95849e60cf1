/* Stand-in for the Audience Network ad SDK (its real SDK loads a DEX at run time, which no JVM
 * host can): only the members this app calls. No ad service is reached, so every load reports an
 * error to the listener later on the main thread. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements AudienceNetworkAds.AdListenerSource {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AudienceNetworkAds.reportNoAd(this);
    }

    /** Never loaded here, so there is nothing to show. */
    public void show() {
    }

    @Override
    public void destroy() {
        adListener = null;
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
