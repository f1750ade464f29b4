// Stand-in for the StartApp ad SDK, which no registry serves: only the members the app calls.
package com.startapp.android.publish.ads.splash;

/** Settings of a splash ad; the stand-in shows none, so they are only kept. */
public class SplashConfig {
    /**
     * Only OCEAN exists here. The StartApp SDK's Theme offers several more themes.
     */
    public enum Theme { OCEAN }

    public enum Orientation { PORTRAIT }

    private Theme theme;
    private String appName;
    private int logo;
    private Orientation orientation;

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public SplashConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public SplashConfig setLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }
}
