// Stand-in for the Amplitude analytics SDK: logs its tracker id and each event.
package com.weldaren.gamemachine.analytics;

import android.util.Log;

import com.weldaren.gamemachine.GameApplication;
import com.weldaren.gamemachine.R;

public class AmplitudeAnalytics {

    private static final String TAG = "Amplitude";

    public static void init(GameApplication application) {
        String trackerId = application.getPreferences().getString(application.getString(R.string.key_amplitude_tracker_id), null);
        Log.i(TAG, "started with " + trackerId);
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }
}
