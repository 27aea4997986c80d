package com.weldaren.gamemachine.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.weldaren.gamemachine.ads.DynamicDelegate;
import com.weldaren.gamemachine.rest.entity.AdsNetworkEntity;

public class Prefs {

    private static final String INSTALL_TSTAMP = "install_tstamp";

    /** The time of the first call, stored and returned on every later one. */
    public static long getInstallTstamp(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!preferences.contains(INSTALL_TSTAMP)) {
            preferences.edit().putLong(INSTALL_TSTAMP, System.currentTimeMillis()).apply();
        }
        return preferences.getLong(INSTALL_TSTAMP, 0);
    }

    /** The ad config cached by the last server response, or null. */
    public static AdsNetworkEntity getAds(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(DynamicDelegate.PREFS_ADS_RESPONSE_ENTITY, null);
        return json == null ? null : new Gson().fromJson(json, AdsNetworkEntity.class);
    }

    public static class Adjust {

        /** Written by Adjust's attribution when the install came from our own campaign. */
        public static boolean isOurCampaign(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("adjust.ourCampaign", false);
        }
    }
}
