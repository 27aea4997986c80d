/*
 * Abstract ad delegate. Subclasses supply init and the network behind each placement, and the
 * public methods forward banner, interstitial and video calls to those networks.
 */
package com.weldaren.gamemachine.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.weldaren.gamemachine.ads.managers.IAd;

/** An ads delegate that shows every placement on the network its getters give. */
public abstract class BaseDelegate {

    protected AdLibraryFactory adLibraryFactory;

    public abstract void init(Activity activity);

    protected abstract IAd getBannerAd();

    protected abstract IAd getInterstitialAd();

    protected abstract IAd getVideoAd();

    public void onResume() {
    }

    public void initBannerView(Class className, LinearLayout bannerLayout) {
        getBannerAd().initBannerView(className, bannerLayout);
    }

    public void destroyBannerView(Class className) {
        getBannerAd().destroyBanner(className);
    }

    public void showSmartWallAd(Runnable runnable) {
        getInterstitialAd().showInterstitial(runnable);
    }

    public void playVideoAd(Runnable runnable, boolean forceCallback) {
        // With forceCallback, the reward runnable also serves as the no-video callback, so the
        // caller is rewarded even when no video plays. Otherwise the no-video callback does
        // nothing.
        getVideoAd().playVideoAd(runnable, forceCallback ? runnable : () -> { });
    }

    public boolean showSpecialDoubleRewardButton() {
        // The double-reward button is offered only when the video network reports a video ready.
        return getVideoAd().hasVideoAd();
    }
}
