/*
 * Creates ad network objects by their config name and caches them. "applovin" and "pollfish" map
 * to their classes, and every other name, null included, maps to NoAd. Placements that name the
 * same network therefore share one object.
 */
package com.weldaren.gamemachine.ads;

import android.app.Activity;

import com.weldaren.gamemachine.ads.managers.ApplovinAd;
import com.weldaren.gamemachine.ads.managers.IAd;
import com.weldaren.gamemachine.ads.managers.NoAd;
import com.weldaren.gamemachine.ads.managers.PollfishAd;
import com.weldaren.gamemachine.rest.entity.AdsNetworkEntity;

import java.util.HashMap;
import java.util.Map;

/** Builds each ad network once by its name in the config. */
public class AdLibraryFactory {

    private final AdsNetworkEntity entity;
    private final Activity activity;
    private final Map<String, IAd> networks = new HashMap<>();

    public AdLibraryFactory(AdsNetworkEntity entity, Activity activity) {
        this.entity = entity;
        this.activity = activity;
    }

    public IAd getAdNetwork(String name) {
        IAd ad = networks.get(name);
        if (ad == null) {
            if ("applovin".equals(name)) {
                ad = new ApplovinAd();
            } else if ("pollfish".equals(name)) {
                ad = new PollfishAd(activity, entity.surveysKeys.pollfishAppId);
            } else {
                ad = new NoAd();
            }
            // Init runs once, when the network is first built; later lookups return the cached
            // instance without initialising it again.
            ad.init(activity);
            networks.put(name, ad);
        }
        return ad;
    }
}
