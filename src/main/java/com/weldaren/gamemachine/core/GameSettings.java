/*
 * Holds the game mode read from the JSON config, plus the kinds of hint.
 */
package com.weldaren.gamemachine.core;

import android.content.Context;

import com.weldaren.gamemachine.core.game.levels.GameMode;

import org.json.JSONObject;

public class GameSettings {

    public enum Hints {SOLVE_QUESTION, EXPOSE_A_LETTER, REMOVE_LETTERS}

    private static GameMode gameMode;

    /** Takes the game mode from the app's JSON config. */
    public static void initializeWithJSON(Context context, JSONObject config) {
        // valueOf throws IllegalArgumentException unless "gameMode" exactly matches a constant
        // name such as QUIZ.
        gameMode = GameMode.valueOf(config.optString("gameMode"));
    }

    public static GameMode getGameMode() {
        return gameMode;
    }
}
