/* Stand-in for the Audience Network ad SDK (its real SDK loads a DEX at run time, which no JVM
 * host can): only the members this app calls. No ad service is reached, so every load reports an
 * error to the listener later on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    /** Tells the listener set by then, on the main thread after the caller returns, that no ad came. */
    static void reportNoAd(final AdListenerSource ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = ad.listener();
                if (listener != null) {
                    listener.onError(ad, new AdError());
                }
            }
        });
    }

    interface AdListenerSource extends Ad {
        AdListener listener();
    }
}
