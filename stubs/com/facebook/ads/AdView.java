/* Stand-in for the Audience Network ad SDK (its real SDK loads a DEX at run time, which no JVM
 * host can): only the members this app calls. No ad service is reached, so every load reports an
 * error to the listener later on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The banner: an empty view where the ad would show. */
public class AdView extends View implements AudienceNetworkAds.AdListenerSource {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        AudienceNetworkAds.reportNoAd(this);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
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
