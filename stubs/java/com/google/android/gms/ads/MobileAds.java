/* Stand-in for the AdMob SDK, which cannot be had here: nothing needs setting up. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
