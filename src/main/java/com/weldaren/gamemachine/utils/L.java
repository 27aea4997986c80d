package com.weldaren.gamemachine.utils;

import android.util.Log;

/** Short log calls under the app's tag. */
public class L {

    private static final String TAG = "GameMachine";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable t) {
        Log.e(TAG, t.toString(), t);
    }
}
