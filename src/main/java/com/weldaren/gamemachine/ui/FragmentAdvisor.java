package com.weldaren.gamemachine.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.core.GameSettings;

import java.util.ArrayList;
import java.util.List;

/** Advises the player which hints can be had for watching an ad. */
public class FragmentAdvisor {

    private final Context context;
    private final List<GameSettings.Hints> advices = new ArrayList<>();

    public FragmentAdvisor(Context context) {
        this.context = context;
    }

    /** One advice per hint whose hint-for-ads flag is set in the preferences. */
    public void createDefaultAdvices() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        advices.clear();
        for (GameSettings.Hints hint : GameSettings.Hints.values()) {
            if (preferences.getBoolean(context.getString(R.string.key_hint_for_ads_prefix) + hint, false)) {
                advices.add(hint);
            }
        }
    }

    public List<GameSettings.Hints> getAdvices() {
        return advices;
    }
}
