// Stand-in for the StartApp ad SDK, which no registry serves: only the members the app calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /** There is no ad network to join, so there is nothing to set up. */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
