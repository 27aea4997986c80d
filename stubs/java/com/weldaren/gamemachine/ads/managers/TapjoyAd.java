// Stand-in for the Tapjoy offer wall SDK: onEarnedCurrency is its earned-currency callback.
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;
import android.util.Log;

import com.weldaren.gamemachine.ads.AdsManager;

public class TapjoyAd implements OfferWallAdIfc {

    private final String sdkKey;
    private final String placementId;

    public TapjoyAd(String sdkKey, String placementId) {
        this.sdkKey = sdkKey;
        this.placementId = placementId;
    }

    @Override
    public void init(Activity activity) {
        // This stub only logs, whereas the Tapjoy SDK's connect reaches Tapjoy's servers.
        Log.i("Tapjoy", "connected with " + sdkKey + ", placement " + placementId);
    }

    public void onEarnedCurrency(int amount) {
        AdsManager.getOfferWallRewardObservableIfc().notifyObservers(amount);
    }
}
