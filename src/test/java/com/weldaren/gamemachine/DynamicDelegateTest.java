/*
 * Robolectric tests of the dynamic ads delegate as GameActivity uses it. Each test starts the
 * activity either against a local ad-network server or offline with a config cached in
 * preferences. The tests then check banners, interstitials, rewarded video, surveys, native ads
 * and offer-wall coins through the delegate's public methods, the Amplitude log and toasts.
 * Helpers build config JSON from stubs/ads/demo.json, wait for the asynchronous config to take
 * effect, and filter the logged analytics events. Tests that call start more than once get a new
 * activity each time but keep the application's preferences.
 */
package com.weldaren.gamemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldaren.gamemachine.ads.DynamicDelegate;
import com.weldaren.gamemachine.ads.managers.ApplovinAd;
import com.weldaren.gamemachine.ads.managers.NoAd;
import com.weldaren.gamemachine.ads.managers.TapjoyAd;
import com.weldaren.gamemachine.core.GameSettings.Hints;
import com.weldaren.gamemachine.rest.GemsRestClient;
import com.weldaren.gamemachine.ui.activities.GameActivity;
import com.weldaren.gamemachine.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DynamicDelegateTest {

    /** Retrofit answers on an OkHttp thread here, so the tests poll for the effect. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 checks 20 ms apart, about ten seconds in all, before the final assertion
        // fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** stubs/ads/demo.json with string fields replaced: name, value, name, value... */
    static String demo(String... fields) throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/ads/demo.json")), "UTF-8");
        for (int i = 0; i < fields.length; i += 2) {
            // For example, demo("bannerPattern", "uq") rewrites the first "bannerPattern": "…"
            // pair to "uq". The pattern only matches string values written with one space after
            // the colon; other pairs are left unchanged.
            json = json.replaceFirst("\"" + fields[i] + "\": \"[^\"]*\"", "\"" + fields[i] + "\": \"" + fields[i + 1] + "\"");
        }
        return json;
    }

    /** Starts GameActivity with no server, the given entity (or none) cached, and waits until it is applied. */
    static ActivityController<GameActivity> start(String cachedEntity) throws Exception {
        // Null leaves the preferences untouched. commit writes synchronously, so the cached config
        // is present before the activity starts.
        if (cachedEntity != null) {
            GameApplication.getInstance().getPreferences().edit()
                    .putString(DynamicDelegate.PREFS_ADS_RESPONSE_ENTITY, cachedEntity).commit();
        }
        // The number of log lines already under the app's tag, so the no-config case can wait for
        // at least one new line.
        int failures = ShadowLog.getLogsForTag("GameMachine").size();
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        DynamicDelegate delegate = controller.get().getAdsDelegate();
        // With a cached config, a non-empty offer-wall list is taken as the sign that the config
        // has been applied.
        waitFor(cachedEntity == null ? () -> ShadowLog.getLogsForTag("GameMachine").size() > failures
                : () -> !delegate.getOfferWalls().isEmpty());
        return controller;
    }

    /** The analytics events of one ad type, e.g. "Interstitial qan ApplovinAd". */
    private static List<String> events(String adType) {
        // Filters by prefix: "Rewarded" keeps both "Rewarded qan ApplovinAd" and "Rewarded user
        // ApplovinAd".
        return ShadowLog.getLogsForTag("Amplitude").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(adType)).collect(Collectors.toList());
    }

    private static String bannerText(LinearLayout layout, int index) {
        // Assumes the banner views added to the layout are TextViews.
        return ((TextView) layout.getChildAt(index)).getText().toString();
    }

    @Test
    public void loadsTheConfigFromTheServerAtStart() throws Exception {
        // The server is started before the activity so the start-up request reaches it; finally
        // stops it even when an assertion fails.
        AdNetworkServer server = new AdNetworkServer(8765);
        try {
            ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
            GameActivity activity = controller.get();
            DynamicDelegate delegate = activity.getAdsDelegate();
            waitFor(() -> !delegate.getOfferWalls().isEmpty());

            SharedPreferences preferences = GameApplication.getInstance().getPreferences();
            // Checks that the server config has been copied into preferences under these keys.
            assertEquals(30, preferences.getInt("coinsConfig.hintCoins.removeLetter", 0));
            assertEquals("3,7,12", preferences.getString("cross_promo_after_levels", null));
            assertTrue(preferences.getBoolean("hint_for_ads_SOLVE_QUESTION", false));
            assertEquals("demo-token", preferences.getString("adjust.appToken", null));
            assertEquals("demo-pollfish", Prefs.getAds(activity).surveysKeys.pollfishAppId);
            assertEquals("http://localhost:8766/", GemsRestClient.getBaseUrl());
            // FragmentAdvisor returns advices in Hints order, so the flagged SOLVE_QUESTION comes
            // before REMOVE_LETTERS.
            assertEquals(Arrays.asList(Hints.SOLVE_QUESTION, Hints.REMOVE_LETTERS), activity.getFragmentAdvisor().getAdvices());

            assertNotNull(delegate.getExistingIAd(ApplovinAd.class));
            assertTrue(delegate.getOfferWalls().get(0) instanceof TapjoyAd);
            // A pause and resume drives the delegate's onResume; a survey is expected only after
            // that.
            controller.pause().resume();
            assertTrue(delegate.hasSurvey());
            assertEquals(Arrays.asList("daily", "marathon"), GameApplication.getInstance().getEndlessGames());
            // The levels come from assets/config.json for the configured mode, not from the
            // server.
            assertEquals("PARIS", GameApplication.getInstance().getLevels().getJSONObject(0).getString("answer"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void startsOfflineFromTheCachedConfigOrWithNoAds() throws Exception {
        // The cached demo config alone, with no server, is expected to give the same networks and
        // endless games as the server case.
        DynamicDelegate delegate = start(demo()).get().getAdsDelegate();
        assertNotNull(delegate.getExistingIAd(ApplovinAd.class));
        assertTrue(delegate.getOfferWalls().get(0) instanceof TapjoyAd);
        assertEquals(Arrays.asList("daily", "marathon"), GameApplication.getInstance().getEndlessGames());

        // Clearing the preferences drops the cached config, so the second start expects NoAd and
        // no offer walls.
        GameApplication.getInstance().getPreferences().edit().clear().commit();
        delegate = start(null).get().getAdsDelegate();
        assertNull(delegate.getExistingIAd(ApplovinAd.class));
        assertNotNull(delegate.getExistingIAd(NoAd.class));
        assertTrue(delegate.getOfferWalls().isEmpty());
    }

    @Test
    public void bannersFollowTheirPattern() throws Exception {
        // With pattern "uq", the second banner is expected on the qan network, read here as child
        // 1, "AppLovin qan".
        GameActivity activity = start(demo("bannerPattern", "uq")).get();
        LinearLayout layout = new LinearLayout(activity);
        activity.getAdsDelegate().initBannerView(GameActivity.class, layout);
        activity.getAdsDelegate().initBannerView(GameActivity.class, layout);
        assertEquals("AppLovin qan", bannerText(layout, 1));
        // Destroying is expected to remove every banner view added for that class.
        activity.getAdsDelegate().destroyBannerView(GameActivity.class);
        assertEquals(0, layout.getChildCount());

        activity = start(demo()).get();
        layout = new LinearLayout(activity);
        // With the demo file's own pattern, three requests are expected to leave two views in the
        // layout.
        for (int i = 0; i < 3; i++) {
            activity.getAdsDelegate().initBannerView(GameActivity.class, layout);
        }
        assertEquals(2, layout.getChildCount());
    }

    @Test
    public void interstitialsFollowTheirPatternAndHoldGemsUntilQanShows() throws Exception {
        DynamicDelegate delegate = start(demo("interstitialPattern", "uq")).get().getAdsDelegate();
        // One-element arrays give the lambdas a counter they can change.
        int[] closed = {0};
        delegate.showSmartWallAd(() -> closed[0]++);
        // Gems are expected to be held after the user interstitial alone and shown once the qan
        // interstitial has run; both close callbacks must fire.
        assertFalse(delegate.showGems());
        delegate.showSmartWallAd(() -> closed[0]++);
        assertTrue(delegate.showGems());
        assertEquals(2, closed[0]);
        assertEquals(Arrays.asList("Interstitial user ApplovinAd", "Interstitial qan ApplovinAd"), events("Interstitial"));

        // With the interstitial network named "none", which AdLibraryFactory maps to NoAd, gems
        // are expected to show at once.
        assertTrue(start(demo("interstitialNetwork", "none")).get().getAdsDelegate().showGems());
    }

    @Test
    public void nativeAdFillsTheContainer() throws Exception {
        GameActivity activity = start(demo()).get();
        FrameLayout container = new FrameLayout(activity);
        // The native ad is expected to place exactly one view built from the given layout into the
        // container.
        activity.getAdsDelegate().showNativeAd(container, android.R.layout.simple_list_item_1);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void ownCampaignInstallsGetOnlyQanAds() throws Exception {
        // The flag that Prefs.Adjust.isOurCampaign reads. With it set, even all-"u" patterns are
        // expected to give qan banners and qan rewarded events.
        GameApplication.getInstance().getPreferences().edit().putBoolean("adjust.ourCampaign", true).commit();
        GameActivity activity = start(demo("bannerPattern", "u", "interstitialPattern", "u", "rewardedPattern", "u")).get();
        LinearLayout layout = new LinearLayout(activity);
        activity.getAdsDelegate().initBannerView(GameActivity.class, layout);
        assertEquals("AppLovin qan", bannerText(layout, 0));
        activity.getAdsDelegate().showSmartWallAd(() -> { });
        assertTrue(activity.getAdsDelegate().showGems());
        activity.getAdsDelegate().playVideoAd(() -> { }, false);
        assertEquals(Arrays.asList("Rewarded qan ApplovinAd"), events("Rewarded"));
    }

    @Test
    public void rewardedVideoFollowsItsPatternAndFallsBack() throws Exception {
        // Pattern "qu" expects qan then user. With the rewarded network "none", a "q" slot is
        // expected to fall back to the user network, for three rewards in all.
        DynamicDelegate delegate = start(demo("rewardedPattern", "qu")).get().getAdsDelegate();
        int[] rewards = {0};
        delegate.playVideoAd(() -> rewards[0]++, false);
        delegate.playVideoAd(() -> rewards[0]++, false);
        delegate = start(demo("rewardedPattern", "q", "rewardedNetwork", "none")).get().getAdsDelegate();
        delegate.playVideoAd(() -> rewards[0]++, false);
        assertEquals(3, rewards[0]);
        assertEquals(Arrays.asList("Rewarded qan ApplovinAd", "Rewarded user ApplovinAd", "Rewarded user ApplovinAd"),
                events("Rewarded"));
    }

    @Test
    public void withNoVideoTheRewardIsForcedOrAToastShows() throws Exception {
        // With no config there is no video. Forcing the callback still rewards through the
        // no-video path, while not forcing it shows a toast and gives no reward.
        DynamicDelegate delegate = start(null).get().getAdsDelegate();
        int[] rewards = {0};
        delegate.playVideoAd(() -> rewards[0]++, true);
        assertEquals(1, rewards[0]);
        delegate.playVideoAd(() -> rewards[0]++, false);
        assertEquals(1, rewards[0]);
        assertEquals("No video is available right now.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoIsAvailableWhenEitherNetworkHasOne() throws Exception {
        DynamicDelegate delegate = start(null).get().getAdsDelegate();
        // Both checks are expected to be true when either network has a video, even if the qan
        // network is NoAd.
        assertFalse(delegate.showSpecialDoubleRewardButton());
        assertFalse(delegate.hasVideoAd());
        delegate = start(demo("rewardedPattern", "q", "rewardedNetwork", "none")).get().getAdsDelegate();
        assertTrue(delegate.showSpecialDoubleRewardButton());
        assertTrue(delegate.hasVideoAd());
    }

    @Test
    public void surveysAreShownWithAPollfishAppId() throws Exception {
        // Surveys are checked after a pause and resume. One completion is expected, and after it
        // no further survey is available.
        ActivityController<GameActivity> controller = start(demo()).pause().resume();
        DynamicDelegate delegate = controller.get().getAdsDelegate();
        assertTrue(delegate.hasSurvey());
        int[] completed = {0};
        delegate.showSurvey(() -> completed[0]++);
        assertEquals(1, completed[0]);
        assertFalse(delegate.hasSurvey());

        // With pollfishAppId replaced by an empty value, no survey is expected and showSurvey must
        // not run its callback.
        delegate = start(demo("pollfishAppId", "")).pause().resume().get().getAdsDelegate();
        assertFalse(delegate.hasSurvey());
        delegate.showSurvey(() -> completed[0]++);
        assertEquals(1, completed[0]);
    }

    @Test
    public void coinsEarnedOnTheOfferWallAreCreditedOnceAndSaved() throws Exception {
        // The first activity is discarded. Because AdsManager keeps only the latest observer,
        // earning 25 on the second activity's wall must add 25 once, not 50, and save the total
        // under "currentCash".
        start(demo());
        TapjoyAd wall = (TapjoyAd) start(demo()).get().getAdsDelegate().getOfferWalls().get(0);
        wall.onEarnedCurrency(25);
        assertEquals(25, GameApplication.getInstance().getGameManager().getCoinsManager().getCash());
        assertEquals(25, GameApplication.getInstance().getPreferences().getInt("currentCash", 0));
    }
}
