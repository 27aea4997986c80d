// Stand-in for the Pollfish surveys SDK: with an app id a survey is ready on resume; show completes it.
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;

import com.weldaren.gamemachine.utils.TextUtils;

public class PollfishAd extends IAd {

    private final String appId;
    private boolean surveyAvailable;

    public PollfishAd(Activity activity, String appId) {
        this.appId = appId;
    }

    public void onResume() {
        surveyAvailable = TextUtils.isNotEmpty(appId);
    }

    public boolean hasSurvey() {
        return surveyAvailable;
    }

    public void show(Runnable completeCallback) {
        if (surveyAvailable) {
            surveyAvailable = false;
            completeCallback.run();
        }
    }
}
