package com.weldaren.gamemachine.ads;

import com.weldaren.gamemachine.ads.managers.ApplovinAd;
import com.weldaren.gamemachine.ads.managers.IAd;
import com.weldaren.gamemachine.rest.entity.AdsNetworkEntity;

/** The app's delegate: AppLovin is the user network. */
public class ApplovinDelegate extends DynamicDelegate {

    @Override
    protected IAd createUserAd(AdsNetworkEntity entity) {
        return new ApplovinAd();
    }
}
