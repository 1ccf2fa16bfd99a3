/* Stand-in for the AdMob SDK, which cannot be had here: the ad events AndroidLauncher listens to. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
