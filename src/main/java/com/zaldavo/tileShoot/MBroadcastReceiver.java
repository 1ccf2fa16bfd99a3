/*
 * Marks the app as ad-free when Android reports which target the user picked from a chooser;
 * broadcasts without a chosen component change nothing.
 */
package com.zaldavo.tileShoot;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class MBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName component = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if(component != null){
            Settings.setAddFree();
        }

    }
}
