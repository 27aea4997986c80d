/*
 * Contract of an offer-wall network: set up with an Activity through init.
 */
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;

public interface OfferWallAdIfc {
    void init(Activity activity);
}
