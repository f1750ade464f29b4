// Stand-in for the StartApp ad SDK, which no registry serves: only the members the app calls.
// It shows nothing; it reports to the listeners the app hands it, so the app's own code runs.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    /**
     * Only REWARDED_VIDEO exists here. The SDK's AdMode has further modes.
     */
    public enum AdMode { REWARDED_VIDEO }

    private AdMode loadedMode;
    private VideoListener videoListener;
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Empty here, whereas the StartApp SDK displays a splash ad over the activity as the config
     * describes.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /** Every load succeeds at once. */
    public void loadAd(AdMode mode, AdEventListener listener) {
        loadedMode = mode;
        listener.onReceiveAd(this);
    }

    public void showAd() {
        showAd(null);
    }

    /** A loaded rewarded video is watched to its end once; any other ad is displayed and hidden. */
    public void showAd(AdDisplayListener listener) {
        // An ad is shown in its context, so it needs one.
        if (context == null) throw new IllegalStateException("StartAppAd has no context");
        if (listener != null) {
            listener.adDisplayed(this);
            listener.adHidden(this);
        }
        if (loadedMode == AdMode.REWARDED_VIDEO) {
            loadedMode = null;
            if (videoListener != null) videoListener.onVideoCompleted();
        }
    }
}
