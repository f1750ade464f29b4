// Stand-in for the StartApp ad SDK, which no registry serves: only the members the app calls.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
