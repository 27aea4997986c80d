/*
 * Game screen. In onCreate it builds the hint advisor and an AppLovin-based ads delegate, then
 * initialises the delegate with this activity. Each resume is forwarded to the delegate, and
 * getters expose both objects to other code.
 */
package com.weldaren.gamemachine.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.weldaren.gamemachine.ads.ApplovinDelegate;
import com.weldaren.gamemachine.ads.DynamicDelegate;
import com.weldaren.gamemachine.ui.FragmentAdvisor;

public class GameActivity extends Activity {

    private FragmentAdvisor fragmentAdvisor;
    private DynamicDelegate adsDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentAdvisor = new FragmentAdvisor(this);
        adsDelegate = new ApplovinDelegate();
        // Init needs the activity, so it runs after super.onCreate.
        adsDelegate.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsDelegate.onResume();
    }

    public FragmentAdvisor getFragmentAdvisor() {
        return fragmentAdvisor;
    }

    public DynamicDelegate getAdsDelegate() {
        return adsDelegate;
    }
}
