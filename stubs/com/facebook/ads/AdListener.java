/* Stand-in for the Audience Network ad SDK (its real SDK loads a DEX at run time, which no JVM
 * host can): only the members this app calls. No ad service is reached, so every load reports an
 * error to the listener later on the main thread. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
