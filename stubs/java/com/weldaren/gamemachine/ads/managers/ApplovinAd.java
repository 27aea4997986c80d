// Stand-in for the AppLovin ads SDK: ready once init ran; its banner is a text view naming its network type.
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the AppLovin SDK, which loads ads over the network, this stub loads nothing: video is
 * ready as soon as init has run, and interstitials close at once.
 */
public class ApplovinAd extends IAd {

    private boolean initialized;
    private boolean shown;
    private TextView banner;

    @Override
    public void init(Activity activity) {
        initialized = true;
    }

    @Override
    public boolean hasVideoAd() {
        return initialized;
    }

    @Override
    public void playVideoAd(Runnable onReward, Runnable onNoVideo) {
        (initialized ? onReward : onNoVideo).run();
    }

    @Override
    public void showInterstitial(Runnable onClosed) {
        shown = true;
        onClosed.run();
    }

    public boolean wasShown() {
        return shown;
    }

    @Override
    public void initBannerView(Class className, LinearLayout bannerLayout) {
        banner = new TextView(bannerLayout.getContext());
        banner.setText("AppLovin " + adNetworkType);
        bannerLayout.addView(banner);
    }

    @Override
    public void destroyBanner(Class className) {
        if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
        }
    }

    @Override
    public void showNativeAd(ViewGroup layout, int layoutId) {
        LayoutInflater.from(layout.getContext()).inflate(layoutId, layout, true);
    }
}
