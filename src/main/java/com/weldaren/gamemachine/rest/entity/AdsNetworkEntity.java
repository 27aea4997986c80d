/*
 * Data object that Gson fills from the ad-network server's config JSON and from the cached copy in
 * preferences, so field names must match the JSON keys. Boxed fields stay null when a key is
 * absent, and the helper getters turn that null into false or 0. The nested static classes mirror
 * nested objects in the config, such as coins, gems redemption and surveys keys.
 */
package com.weldaren.gamemachine.rest.entity;

import com.weldaren.gamemachine.core.GameSettings;

import java.util.List;

/** The app's ad configuration as the ad-network server sends it. */
public class AdsNetworkEntity {

    public String gemsUrl;
    public List<String> endlessGames;
    public Object lottery;
    /**
     * Boxed, so an absent key stays null instead of becoming 0.
     */
    public Integer gems, gemsRewarded;
    public Boolean gemsEnabled, gemsRedeemEnabled;
    public String amplitudeTrackerId;
    public String quizContentUrl;
    public boolean blackList;
    public Integer baseId, userId, language;
    /**
     * Primitive booleans, so an absent key reads as false.
     */
    public boolean WL, IAP;
    public String noAdsIap, premiumIap;
    /**
     * An absent key leaves the array null.
     */
    public int[] crossPromoAfterLevels;
    public Long videoImpressions, videoDelayInterval;
    public Boolean firebaseEnabled, reviewGoogleAPI;
    public String lettersRevealed;
    public Integer bannerStartsAfter, interstitialStartsAfter;
    public String interstitialFrequency;
    public List<String> hintsForAds;
    public Raffles raffles;
    public CoinsConfig coinsConfig;
    public GemsRedeemConfig gemsRedeemConfig;
    public Clan clan;
    public LevelPackLevels levelPackLevels;
    public InterstitialConfig interstitialConfig;
    public DuelConfig duelConfig;
    public String adjustAppToken;
    public String surveys;
    public SurveysKeys surveysKeys;
    public String interstitialPattern, rewardedPattern, bannerPattern;
    /**
     * AdPlacementsInitializer passes these to AdLibraryFactory, which matches "applovin" and
     * "pollfish" and gives NoAd for any other name.
     */
    public String interstitialNetwork, bannerNetwork, rewardedNetwork;
    public String tapjoySdkKey, tapjoyPlacementId;

    public boolean isGemsEnabled() {
        // Null-safe unboxing: an absent key counts as disabled. The next three getters work the
        // same way.
        return gemsEnabled != null && gemsEnabled;
    }

    public boolean isGemsRedeemEnabled() {
        return gemsRedeemEnabled != null && gemsRedeemEnabled;
    }

    public boolean isFirebaseEnabled() {
        return firebaseEnabled != null && firebaseEnabled;
    }

    public boolean isReviewGoogleAPI() {
        return reviewGoogleAPI != null && reviewGoogleAPI;
    }

    public int getBannerStartsAfter() {
        // An absent key counts as 0; the same holds for getInterstitialStartsAfter.
        return bannerStartsAfter == null ? 0 : bannerStartsAfter;
    }

    public int getInterstitialStartsAfter() {
        return interstitialStartsAfter == null ? 0 : interstitialStartsAfter;
    }

    public boolean isHintForAds(GameSettings.Hints hint) {
        // Matches by the enum constant's name, e.g. "SOLVE_QUESTION"; a null list gives false.
        return hintsForAds != null && hintsForAds.contains(hint.name());
    }

    public static class Raffles {
        public boolean enabled;
    }

    public static class CoinsConfig {
        public HintCoins hints;
        public long postCoinsDelay;
        public int coinsPerLevel, coinsForPost, startCoins, coinsForRewardedVideo;
        public int coinsForCorrectAnswerTiles1, coinsForCorrectAnswerTiles2, coinsForCorrectAnswerTiles3, coinsForCorrectAnswerTiles4;
    }

    public static class HintCoins {
        public int exposeLetter, removeLetters, solveQuestion;
    }

    public static class GemsRedeemConfig {
        public boolean showRedeemCash, showRedeemCrypto;
        public int gemsMinWithdrawAmount;
    }

    public static class Clan {
        public int contestReward;
    }

    public static class LevelPackLevels {
        public int levelsToUnlockPack;
    }

    public static class InterstitialConfig {
        public int firstImpression, nextImpression;
    }

    public static class DuelConfig {
        public int totalTime;
    }

    public static class SurveysKeys {
        /**
         * AdLibraryFactory reads this when it builds the "pollfish" network.
         */
        public String pollfishAppId;
    }
}
