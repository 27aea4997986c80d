/*
 * Base of the ad networks. Its default bodies show nothing, run the close or no-video callback at
 * once, and report no video. adNetworkType is set after construction and is read by the inner
 * RunnableWithAnalytics, which logs an event and then runs a wrapped callback.
 */
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldaren.gamemachine.analytics.AmplitudeAnalytics;

/** An ad network. The bodies here are those of no network at all. */
public abstract class IAd {

    protected String adNetworkType;

    public void init(Activity activity) {
    }

    public void setAdNetworkType(String adNetworkType) {
        this.adNetworkType = adNetworkType;
    }

    public void initBannerView(Class className, LinearLayout bannerLayout) {
    }

    public void destroyBanner(Class className) {
    }

    public void showNativeAd(ViewGroup layout, int layoutId) {
    }

    public void showInterstitial(Runnable onClosed) {
        onClosed.run();
    }

    public void playVideoAd(Runnable onReward, Runnable onNoVideo) {
        onNoVideo.run();
    }

    public boolean hasVideoAd() {
        return false;
    }

    /** Logs the ad event of this network, then runs the runnable. */
    public class RunnableWithAnalytics implements Runnable {

        private final Runnable runnable;
        private final String adType;

        public RunnableWithAnalytics(Runnable runnable, String adType) {
            this.runnable = runnable;
            this.adType = adType;
        }

        @Override
        public void run() {
            // For example, adType "Interstitial" on a "qan" ApplovinAd logs "Interstitial qan
            // ApplovinAd"; the type part reads null if setAdNetworkType was never called.
            AmplitudeAnalytics.logEvent(adType + " " + adNetworkType + " " + IAd.this.getClass().getSimpleName());
            // A null callback is allowed: only the event is logged.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
