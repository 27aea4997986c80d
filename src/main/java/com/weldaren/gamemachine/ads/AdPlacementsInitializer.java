/*
 * Resolves the interstitial, banner and rewarded network names from the server config through a
 * single AdLibraryFactory, then tags each result with the network type "qan". initNetworks must
 * run before the getters, which return null until then. Because the factory caches by name,
 * placements that name the same network get one shared object, and setting the type on it
 * repeatedly leaves it "qan".
 */
package com.weldaren.gamemachine.ads;

import android.app.Activity;

import com.weldaren.gamemachine.ads.managers.IAd;
import com.weldaren.gamemachine.rest.entity.AdsNetworkEntity;

/** Builds the qan networks of the interstitial, banner and rewarded placements. */
public class AdPlacementsInitializer {

    private final AdsNetworkEntity entity;
    private final Activity activity;
    private IAd qanInterstitialAd;
    private IAd qanBannerAd;
    private IAd qanRewardedAd;

    public AdPlacementsInitializer(AdsNetworkEntity entity, Activity activity) {
        this.entity = entity;
        this.activity = activity;
    }

    public void initNetworks() {
        // A new factory on each call, so a second initNetworks builds and initialises fresh
        // network objects.
        AdLibraryFactory factory = new AdLibraryFactory(entity, activity);
        qanInterstitialAd = factory.getAdNetwork(entity.interstitialNetwork);
        qanBannerAd = factory.getAdNetwork(entity.bannerNetwork);
        qanRewardedAd = factory.getAdNetwork(entity.rewardedNetwork);
        qanInterstitialAd.setAdNetworkType("qan");
        qanBannerAd.setAdNetworkType("qan");
        qanRewardedAd.setAdNetworkType("qan");
    }

    public IAd getQanInterstitialAd() {
        return qanInterstitialAd;
    }

    public IAd getQanBannerAd() {
        return qanBannerAd;
    }

    public IAd getQanRewardedAd() {
        return qanRewardedAd;
    }
}
