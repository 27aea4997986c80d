/*
 * Fetches a remote ad configuration, caches it in shared preferences, and builds the ad sources it
 * describes. It then routes banner, interstitial and rewarded requests between a user ad, a
 * prepaid ad and qan placement ads by cycling through one pattern string per format. init enqueues
 * the config request, and the callback ends in initWithAdsEntity with either the fresh entity or
 * the cached one. Until that runs, every ad field holds a NoAd, so early show calls still have a
 * non-null target. Each format keeps its own counter, which picks the next pattern character
 * modulo the pattern length.
 */
package com.weldaren.gamemachine.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.weldaren.gamemachine.GameApplication;
import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.ads.managers.ApplovinAd;
import com.weldaren.gamemachine.ads.managers.IAd;
import com.weldaren.gamemachine.ads.managers.NoAd;
import com.weldaren.gamemachine.ads.managers.OfferWallAdIfc;
import com.weldaren.gamemachine.ads.managers.PollfishAd;
import com.weldaren.gamemachine.ads.managers.TapjoyAd;
import com.weldaren.gamemachine.analytics.AdjustAnalytics;
import com.weldaren.gamemachine.analytics.AmplitudeAnalytics;
import com.weldaren.gamemachine.core.GameSettings;
import com.weldaren.gamemachine.core.game.GameManager;
import com.weldaren.gamemachine.rest.AdsRestClient;
import com.weldaren.gamemachine.rest.GemsRestClient;
import com.weldaren.gamemachine.rest.entity.AdsNetworkEntity;
import com.weldaren.gamemachine.ui.FragmentAdvisor;
import com.weldaren.gamemachine.ui.activities.GameActivity;
import com.weldaren.gamemachine.utils.L;
import com.weldaren.gamemachine.utils.Prefs;
import com.weldaren.gamemachine.utils.TextUtils;
import com.weldaren.gamemachine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DynamicDelegate extends BaseDelegate {

    /**
     * Builds the user-level ad from the config entity. It is called once per initWithAdsEntity,
     * and the result replaces userAd.
     */
    protected abstract IAd createUserAd(AdsNetworkEntity entity);
    /**
     * Starts as NoAd and is replaced only when a non-null entity reaches initWithAdsEntity.
     */
    private IAd userAd = new NoAd();
    private IAd qanPrepaid = new NoAd();

    // Qan interstitial ad
    private IAd qanInterstitialAd = new NoAd();
    // Qan banner ad
    private IAd qanBannerAd = new NoAd();
    // Qan rewarded ad
    private IAd qanRewardedAd = new NoAd();
    /**
     * Strings of source-type characters taken from the entity; they may be null or empty, and each
     * selector handles that case.
     */
    private String interstitialPattern;
    private String rewardedPattern;
    private String bannerPattern;
    /**
     * Per-format request counts that are never reset. Each request reads pattern index count %
     * length and then increments the count.
     */
    private int interstitialCounter;
    private int rewardedCounter;
    private int bannerCounter;
    /**
     * Pattern characters: 'u' selects userAd, 'p' selects qanPrepaid, and 'q' or any other
     * character selects the qan placement ad.
     */
    private static final char AD_SOURCE_TYPE_USER = 'u';
    private static final char AD_SOURCE_TYPE_PREPAID = 'p';
    private static final char AD_SOURCE_TYPE_QAN = 'q';
    /**
     * Stays null unless the entity's surveys value is "pollfish" and a pollfish app id is present;
     * hasSurvey and showSurvey check for null.
     */
    private PollfishAd pollfishAd = null;
    /**
     * Replaced by a new list on each initOfferWalls call.
     */
    private List<OfferWallAdIfc> offerWallNetworks = new ArrayList<>();
    /**
     * Preference keys for the serialized entity and two of its fields, public so other code can
     * read the same entries.
     */
    public static final String PREFS_ADS_RESPONSE_ENTITY = "ads_response_entity";
    public static final String PREFS_ADS_RESPONSE_USER_ID = "ads_user_id";
    public static final String PREFS_ADS_RESPONSE_LANGUAGE = "ads_language";

    @Override
    public void init(final Activity activity) {
        // Captured by the async callback below, which writes the fetched config into these default
        // preferences.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        AdsRestClient.setBaseUrl(activity.getString(R.string.adnetwork_url));
        // Sends the app id and install timestamp. Handling continues on the Retrofit callback, so
        // init returns before any ad source is built.
        AdsRestClient.getInstance().getApiService().adsConfig(
                activity.getString(R.string.appid),
                Prefs.getInstallTstamp(activity))
                .enqueue(new Callback<AdsNetworkEntity>() {
                    @Override
                    public void onResponse(Call<AdsNetworkEntity> call, Response<AdsNetworkEntity> response) {
                        // Only a successful HTTP response is stored. A non-2xx response falls back
                        // to the cached entity, as onFailure does.
                        if (response.isSuccessful()) {
                            // The gems base URL is applied before anything is persisted, so gems
                            // requests made from this point use the server's value.
                            AdsNetworkEntity entity = response.body();
                            GemsRestClient.setBaseUrl(entity.gemsUrl);
                            // Nullable numeric fields are stored as sentinels: 0 for gem counts
                            // and video settings, and -1 for base id, user id and language.
                            // crossPromoAfterLevels becomes a comma-joined string, or null when
                            // absent. apply updates the in-memory preferences at once and writes
                            // to disk in the background, so the reads that follow see these
                            // values.
                            preferences.edit()
                                    .putString(PREFS_ADS_RESPONSE_ENTITY, new Gson().toJson(entity))
                                    .putString(activity.getString(R.string.key_endless_games), new Gson().toJson(entity.endlessGames))
                                    .putString(activity.getString(R.string.key_lottery_config), new Gson().toJson(entity.lottery))
                                    .putLong(activity.getString(R.string.key_gems_per_level_gems), entity.gems == null ? 0 : Long.valueOf(entity.gems))
                                    .putLong(activity.getString(R.string.key_gems_rewarded_gems), entity.gemsRewarded == null ? 0 : Long.valueOf(entity.gemsRewarded))
                                    .putBoolean(activity.getString(R.string.key_gems_enabled), entity.isGemsEnabled())
                                    .putBoolean(activity.getString(R.string.key_gems_redeem_enabled), entity.isGemsRedeemEnabled())
                                    .putString(activity.getString(R.string.key_amplitude_tracker_id), entity.amplitudeTrackerId)
                                    .putString(activity.getString(R.string.key_gems_url), entity.gemsUrl)
                                    .putString("quiz_content_url", entity.quizContentUrl)
                                    .putBoolean("black_list", entity.blackList)
                                    .putInt(activity.getString(R.string.key_base_int_id), entity.baseId == null ? -1 : entity.baseId)
                                    .putInt(PREFS_ADS_RESPONSE_USER_ID, entity.userId == null ? -1 : entity.userId)
                                    .putInt(PREFS_ADS_RESPONSE_LANGUAGE, entity.language == null ? -1 : entity.language)
                                    .putBoolean("pref_white_label", entity.WL)
                                    .putBoolean("pref_iap", entity.IAP)
                                    .putString("pref_no_ads_iap", entity.noAdsIap)
                                    .putString("pref_premium_iap", entity.premiumIap)
                                    .putString(activity.getString(R.string.key_cross_promo_after_levels),
                                            entity.crossPromoAfterLevels == null ? null : intArrayToString(entity.crossPromoAfterLevels))
                                    .putLong(activity.getString(R.string.key_gems_video_impressions),
                                            entity.videoImpressions == null ? 0 : entity.videoImpressions)
                                    .putLong(activity.getString(R.string.key_gems_video_delay_interval),
                                            entity.videoDelayInterval == null ? 0 : entity.videoDelayInterval)
                                    .putBoolean(activity.getString(R.string.key_firebase_enabled),
                                            entity.isFirebaseEnabled())
                                    .putBoolean(activity.getString(R.string.key_review_google_api),
                                            entity.isReviewGoogleAPI())
                                    .putString(activity.getString(R.string.key_levels_revealed),
                                            entity.lettersRevealed)
                                    .putInt(activity.getString(R.string.key_banner_starts_after),
                                            entity.getBannerStartsAfter())
                                    .putInt(activity.getString(R.string.key_interstitial_starts_after),
                                            entity.getInterstitialStartsAfter())
                                    .putString(activity.getString(R.string.key_interstitial_frequency_pattern),
                                            entity.interstitialFrequency)
                                    .putBoolean(activity.getString(R.string.key_hint_for_ads_prefix)
                                            + GameSettings.Hints.SOLVE_QUESTION,
                                            entity.isHintForAds(GameSettings.Hints.SOLVE_QUESTION))
                                    .putBoolean(activity.getString(R.string.key_hint_for_ads_prefix)
                                            + GameSettings.Hints.EXPOSE_A_LETTER,
                                            entity.isHintForAds(GameSettings.Hints.EXPOSE_A_LETTER))
                                    .putBoolean(activity.getString(R.string.key_hint_for_ads_prefix)
                                            + GameSettings.Hints.REMOVE_LETTERS,
                                            entity.isHintForAds(GameSettings.Hints.REMOVE_LETTERS))
                                    .putBoolean("params_raffles_enabled", entity.raffles.enabled)
                                    .putInt("coinsConfig.coinsPerLevel", entity.coinsConfig.coinsPerLevel)
                                    .putInt("coinsConfig.hintCoins.exposeLetter", entity.coinsConfig.hints.exposeLetter)
                                    .putInt("coinsConfig.hintCoins.removeLetter", entity.coinsConfig.hints.removeLetters)
                                    .putInt("coinsConfig.hintCoins.solveQuestion", entity.coinsConfig.hints.solveQuestion)
                                    .putInt("coinsConfig.coinsForPost", entity.coinsConfig.coinsForPost)
                                    .putLong("coinsConfig.postCoinsDelay", entity.coinsConfig.postCoinsDelay)
                                    .putInt("coinsConfig.startCoins", entity.coinsConfig.startCoins)
                                    .putInt("coinsConfig.coinsForRewarded", entity.coinsConfig.coinsForRewardedVideo)
                                    .putInt("coinsConfig.coinsForTiled1", entity.coinsConfig.coinsForCorrectAnswerTiles1)
                                    .putInt("coinsConfig.coinsForTiled2", entity.coinsConfig.coinsForCorrectAnswerTiles2)
                                    .putInt("coinsConfig.coinsForTiled3", entity.coinsConfig.coinsForCorrectAnswerTiles3)
                                    .putInt("coinsConfig.coinsForTiled4", entity.coinsConfig.coinsForCorrectAnswerTiles4)
                                    .putBoolean("gemsRedeemConfig.showRedeemCash", entity.gemsRedeemConfig.showRedeemCash)
                                    .putBoolean("gemsRedeemConfig.showRedeemCrypto", entity.gemsRedeemConfig.showRedeemCrypto)
                                    .putInt("gemsRedeemConfig.gemsMinWithdrawAmount", entity.gemsRedeemConfig.gemsMinWithdrawAmount)
                                    .putInt("clan.contestReward", entity.clan.contestReward)
                                    .putInt("LevelPack.levelsToUnlockPack", entity.levelPackLevels.levelsToUnlockPack)
                                    .putInt("interstitialConfig.firstImpression", entity.interstitialConfig.firstImpression)
                                    .putInt("interstitialConfig.nextImpression", entity.interstitialConfig.nextImpression)
                                    .putInt("duelConfig.totalTime", entity.duelConfig.totalTime)
                                    .putString("adjust.appToken", entity.adjustAppToken)
                                    .apply();

                            // Runs after the preferences are updated, so it can read the stored
                            // Adjust token.
                            AdjustAnalytics.init();
                            // Only a GameActivity carries a FragmentAdvisor; other activities skip
                            // creating the default advices.
                            if (activity instanceof GameActivity) {
                                FragmentAdvisor fragmentAdvisor = ((GameActivity) activity).getFragmentAdvisor();
                                if (fragmentAdvisor != null) {
                                    fragmentAdvisor.createDefaultAdvices();
                                }
                            }
                            // fromPrefs is false here, so setEndlessGames is told the data is
                            // fresh. This step must follow the preference writes above.
                            DynamicDelegate.this.initWithAdsEntity(activity, entity, false);
                            // The JSON config and game settings are reloaded after the new
                            // preferences exist, and levels are then rebuilt for the current game
                            // mode.
                            JSONObject jsonObject = GameApplication.obtainJSONConfig(activity);
                            GameSettings.initializeWithJSON(activity, jsonObject);
                            ((GameApplication) activity.getApplication()).initLevels(jsonObject, GameSettings.getGameMode());

                        }
                        else {
                            // A non-2xx reply uses the cached entity. If nothing is cached, the
                            // value may be null, and initWithAdsEntity then leaves every ad as
                            // NoAd.
                            DynamicDelegate.this.initWithAdsEntity(activity, Prefs.getAds(activity), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdsNetworkEntity> call, Throwable t) {
                        // A network or parsing failure is logged, and the same cached-entity
                        // fallback is used.
                        L.e(t);
                        DynamicDelegate.this.initWithAdsEntity(activity, Prefs.getAds(activity), true);
                    }
                });

    }

    /**
     * Joins the values with commas and no spaces: {3, 7, 12} gives "3,7,12", a single value gives
     * "5", and an empty array gives "".
     */
    private String intArrayToString(int[] crossPromoAfterLevels) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < crossPromoAfterLevels.length; i++) {
            sb.append(crossPromoAfterLevels[i]);
            if (i != crossPromoAfterLevels.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Does nothing without an application instance or an entity, which keeps the NoAd defaults.
     * The order of steps matters: the user ad is built first, adLibraryFactory is set before the
     * pollfish lookup reads it, and the offer walls come last.
     */
    private void initWithAdsEntity(Activity activity, AdsNetworkEntity entity, boolean fromPrefs) {
        if (GameApplication.getInstance() == null) {
            return;
        }
        if (entity != null) {
            // The second argument is true only for a freshly fetched entity and false for the
            // cached one.
            GameApplication.getInstance().setEndlessGames(entity.endlessGames, !fromPrefs);
            this.userAd = createUserAd(entity);
            userAd.init(activity);
            // Tags the user ad's network type as "user" for its analytics wrappers; pollfish is
            // tagged "qan" below.
            userAd.setAdNetworkType("user");
            // Firebase collection and messaging auto-init follow the entity flag, but only when
            // the project has Firebase enabled.
            if (Utils.isFirebaseEnabledInProject()) {
                FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(entity.isFirebaseEnabled());
                FirebaseMessaging.getInstance().setAutoInitEnabled(entity.isFirebaseEnabled());
            }
            AmplitudeAnalytics.init(GameApplication.getInstance());
            // Assigns the inherited factory field from this entity; the pollfish lookup in the
            // switch below reads it.
            adLibraryFactory = new AdLibraryFactory(entity, activity);

            // Only the "pollfish" value is handled; any other value leaves pollfishAd as it was.
            switch (entity.surveys) {
                case "pollfish":
                    if (TextUtils.isNotEmpty(entity.surveysKeys.pollfishAppId)) {
                        // The cast assumes the factory returns a PollfishAd for the "pollfish"
                        // key.
                        this.pollfishAd = (PollfishAd) adLibraryFactory.getAdNetwork("pollfish");
                        this.pollfishAd.setAdNetworkType("qan");
                    }
                    break;
            }

            // Initializes the configured networks and hands back the qan interstitial, banner and
            // rewarded placements, which replace the NoAd defaults.
            AdPlacementsInitializer initializer = new AdPlacementsInitializer(entity, activity);
            initializer.initNetworks();
            this.qanInterstitialAd = initializer.getQanInterstitialAd();
            this.qanBannerAd = initializer.getQanBannerAd();
            this.qanRewardedAd = initializer.getQanRewardedAd();
            // Pattern fields are overwritten only here; counters keep their values, so a new
            // pattern starts at the current count modulo its length.
            this.interstitialPattern = entity.interstitialPattern;
            this.rewardedPattern = entity.rewardedPattern;
            this.bannerPattern = entity.bannerPattern;

            initOfferWalls(activity, entity);
        }
    }

    /**
     * Registers an observer that adds the offer-wall coins and stores the updated cash under
     * "currentCash". The network list is then rebuilt and each network is initialized with the
     * activity.
     */
    private void initOfferWalls(Activity activity, AdsNetworkEntity entity) {
        offerWallNetworks = new ArrayList<>();
        AdsManager.getOfferWallRewardObservableIfc().registerObserver(gainedCoins -> {
            GameApplication app = GameApplication.getInstance();
            GameManager gameManager = app.getGameManager();
            gameManager.getCoinsManager().gainCoins(gainedCoins);
            app.getPreferences().edit().putInt("currentCash", gameManager.getCoinsManager().getCash()).apply();
        });
        // Tapjoy is the only offer wall here, and it is added only when a placement id is
        // configured.
        if (TextUtils.isNotEmpty(entity.tapjoyPlacementId)) {
            offerWallNetworks.add(new TapjoyAd(entity.tapjoySdkKey, entity.tapjoyPlacementId));
        }
        for (OfferWallAdIfc offerWallNetwork : offerWallNetworks) {
            offerWallNetwork.init(activity);
        }
    }

    /**
     * Returns the qan placement ad that is an instance of the given class.
     *
     * @param className class of the wanted ad
     * @return matching network or null
     */
    public IAd getExistingIAd(Class<?> className) {
        // Checks run interstitial, then banner, then rewarded. When one class matches several
        // placements, the interstitial placement is returned.
        if (className.isInstance(qanInterstitialAd)) {
            return qanInterstitialAd;
        }

        if (className.isInstance(qanBannerAd)) {
            return qanBannerAd;
        }

        if (className.isInstance(qanRewardedAd)) {
            return qanRewardedAd;
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to pollfish only when a survey network was configured.
        if (pollfishAd != null) {
            pollfishAd.onResume();
        }
    }

    @Override
    public void initBannerView(Class className, LinearLayout bannerLayout){
        // Example with the default "uup" pattern: counts 0 and 1 give 'u' and show the user
        // banner, count 2 gives 'p', and count 3 wraps back to 'u'.
        char type = getAdSourceType(bannerPattern, bannerCounter);
        switch (type){
            case AD_SOURCE_TYPE_USER:
                L.e("--- ad banner show U");
                userAd.initBannerView(className, bannerLayout);
                break;
            case AD_SOURCE_TYPE_PREPAID:
                L.e("--- ad banner show P");
                qanPrepaid.initBannerView(className, bannerLayout);
                break;
            // Qan is also the fallback for any character other than 'u' or 'p'.
            case AD_SOURCE_TYPE_QAN: default:
                L.e("--- ad banner show Q");
                qanBannerAd.initBannerView(className, bannerLayout);
                break;
        }
        // The counter advances on every call, whether or not the chosen source fills the banner.
        bannerCounter++;
    }

    @Override
    public void destroyBannerView(Class className){
        // Destroys on userAd and qanBannerAd regardless of which one showed the banner.
        userAd.destroyBanner(className);
        qanBannerAd.destroyBanner(className);
    }

    @Override
    public void showSmartWallAd(Runnable runnable) {
        IAd ad;
        // Follows the same pattern rules as banners, with its own counter and pattern.
        char type = getAdSourceType(interstitialPattern, interstitialCounter);
        switch (type){
            case AD_SOURCE_TYPE_USER:
                L.e("--- ad interstitial show U");
                ad = userAd;
                break;
            case AD_SOURCE_TYPE_PREPAID:
                L.e("--- ad interstitial show P");
                ad = qanPrepaid;
                break;
            case AD_SOURCE_TYPE_QAN: default:
                L.e("--- ad interstitial show Q");
                ad = qanInterstitialAd;
        }
        // The runnable is wrapped in an inner RunnableWithAnalytics bound to the chosen ad, so the
        // "Interstitial" event is attributed to that ad.
        ad.showInterstitial(ad.new RunnableWithAnalytics(runnable, "Interstitial"));
        interstitialCounter++;
    }

    /**
     * Unlike the other formats, native ads never consult a pattern.
     */
    public void showNativeAd(ViewGroup layout, int layoutId) {
        // showing only for user level
        userAd.showNativeAd(layout, layoutId);
    }

    /**
     * Differs from getAdSourceType: an empty pattern means user, not "uup". Only 'u' counts as
     * user, and the qan branch also covers 'p'.
     */
    private boolean isUserAd(String pattern, int count) {
        if (Prefs.Adjust.isOurCampaign(GameApplication.getInstance())) {
            // our own campaign - do not show user ads
            return false;
        }
        if (TextUtils.isEmpty(pattern)) {
            // by default it's always user
            return true;
        }
        // Example: pattern "uq" with count 3 reads index 1, gets 'q', and returns false, so qan is
        // tried first.
        return pattern.charAt(count % pattern.length()) == AD_SOURCE_TYPE_USER;
    }

    /**
     * Returns the pattern character for this count. The own-campaign check overrides any pattern.
     */
    private char getAdSourceType(String pattern, int count) {
        if (Prefs.Adjust.isOurCampaign(GameApplication.getInstance())) {
            // our own campaign - show only QAN ads
            return AD_SOURCE_TYPE_QAN;
        }
        if (TextUtils.isEmpty(pattern)) {
            // default pattern
            pattern = "uup";
        }
        return pattern.charAt(count % pattern.length());
    }

    @Override
    public void playVideoAd(Runnable runnable, boolean forceCallback) {
        IAd adOrder1, adOrder2;
        // Picks which rewarded source is tried first; the other one becomes the fallback.
        if (isUserAd(rewardedPattern, rewardedCounter)) {
            adOrder1 = userAd;
            adOrder2 = qanRewardedAd;
        }
        else {
            adOrder1 = qanRewardedAd;
            adOrder2 = userAd;
        }
        // Tries the first ad. Its failure callback tries the second, and if that also fails,
        // forceCallback decides whether the reward runnable still runs or a "no video" toast is
        // shown.
        adOrder1.playVideoAd(adOrder1.new RunnableWithAnalytics(runnable, "Rewarded"), () ->
                adOrder2.playVideoAd(adOrder2.new RunnableWithAnalytics(runnable, "Rewarded"), () -> {
            if (forceCallback) {
                // The runnable may be null, so a forced callback with no runnable does nothing.
                if (runnable != null) {
                    runnable.run();
                }
            }
            else {
                Toast.makeText(GameApplication.getInstance(), R.string.gems_error_no_video, Toast.LENGTH_SHORT).show();
            }
        }));
        // The counter advances as soon as playback is requested, before either ad reports success
        // or failure.
        rewardedCounter++;
    }

    public boolean showGems() {
        // Only an Applovin qan interstitial gates the gems display on whether it has been shown;
        // every other setup returns true.
        if (qanInterstitialAd instanceof ApplovinAd) {
            return ((ApplovinAd) qanInterstitialAd).wasShown();
        }
        return true;
    }

    @Override
    public boolean showSpecialDoubleRewardButton() {
        // The result is the same either way because both branches OR the same two checks. The
        // pattern only decides which hasVideoAd is called first.
        if (isUserAd(rewardedPattern, rewardedCounter)) {
            return userAd.hasVideoAd() || qanRewardedAd.hasVideoAd();
        }
        else {
            return qanRewardedAd.hasVideoAd() || userAd.hasVideoAd();
        }
    }

    /**
     * The base-class hooks get NoAd for each format, because routing happens in this class's
     * overrides instead.
     */
    @Override
    protected IAd getBannerAd() {
        return new NoAd();
    }

    @Override
    protected IAd getInterstitialAd() {
        return new NoAd();
    }

    @Override
    protected IAd getVideoAd() {
        return new NoAd();
    }

    public boolean hasSurvey() {
        // Requires a configured pollfish network that reports an available survey.
        return this.pollfishAd != null && this.pollfishAd.hasSurvey();
    }

    public void showSurvey(Runnable completeCallback) {
        if (this.pollfishAd != null) {
            // Without pollfish, the callback is never called.
            this.pollfishAd.show(completeCallback);
        }
    }

    public List<OfferWallAdIfc> getOfferWalls() {
        // Returns the live list, which initOfferWalls replaces on each config load.
        return offerWallNetworks;
    }

    public boolean hasVideoAd() {
        // Checks user first, then qan, without using the rewarded pattern or counter.
        return userAd.hasVideoAd() || qanRewardedAd.hasVideoAd();
    }
}
