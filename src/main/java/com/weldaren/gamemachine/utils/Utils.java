package com.weldaren.gamemachine.utils;

public class Utils {

    /** True when the Firebase classes are on the class path. */
    public static boolean isFirebaseEnabledInProject() {
        try {
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
