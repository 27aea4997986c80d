// Stand-in for the Adjust attribution SDK: logs the app token it starts with.
package com.weldaren.gamemachine.analytics;

import android.util.Log;

import com.weldaren.gamemachine.GameApplication;

public class AdjustAnalytics {

    public static void init() {
        String appToken = GameApplication.getInstance().getPreferences().getString("adjust.appToken", null);
        Log.i("Adjust", "started with " + appToken);
    }
}
