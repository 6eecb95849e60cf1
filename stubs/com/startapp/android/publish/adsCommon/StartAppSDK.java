/* Stand-in for the StartApp ad SDK: only the members this app calls. No ad service is reached. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
