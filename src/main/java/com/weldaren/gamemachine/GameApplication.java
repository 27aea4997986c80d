/*
 * Process-wide application object. At start it restores the saved coin balance into a GameManager,
 * parses assets/config.json, sets the game mode from that config and keeps that mode's level
 * array. Other code reaches the manager, levels, preferences and endless-games list through the
 * static instance. The order in onCreate matters: GameSettings must hold the mode before
 * initLevels uses it to pick the level array.
 */
package com.weldaren.gamemachine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weldaren.gamemachine.core.GameSettings;
import com.weldaren.gamemachine.core.game.GameManager;
import com.weldaren.gamemachine.core.game.levels.GameMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

public class GameApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null until the Application object has been created.
     */
    private static GameApplication instance;
    private GameManager gameManager;
    private JSONArray levels;
    private List<String> endlessGames;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The balance starts from the "currentCash" preference, which is 0 on a fresh install.
        gameManager = new GameManager(getPreferences().getInt("currentCash", 0));
        JSONObject config = obtainJSONConfig(this);
        GameSettings.initializeWithJSON(this, config);
        initLevels(config, GameSettings.getGameMode());
    }

    public static GameApplication getInstance() {
        return instance;
    }

    /** Parses the app's JSON config, assets/config.json. */
    public static JSONObject obtainJSONConfig(Context context) {
        try (InputStream in = context.getAssets().open("config.json")) {
            // The "\A" delimiter (start of input) makes next() return the whole stream as one
            // token. Any read or parse error is rethrown as an IllegalStateException, so a config
            // that cannot be read stops startup.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException("config.json cannot be read", e);
        }
    }

    /** Keeps the config's levels of the given game mode. */
    public void initLevels(JSONObject config, GameMode gameMode) {
        // optJSONArray gives null when the config has no array under the mode's name, and
        // getLevels then returns null.
        levels = config.optJSONObject("levels").optJSONArray(gameMode.name());
    }

    public JSONArray getLevels() {
        return levels;
    }

    /** A fresh list from the server replaces the kept one; a cached one only fills an empty slot. */
    public void setEndlessGames(List<String> games, boolean fresh) {
        // For example, a cached list that arrives after the server's fresh one is ignored, while a
        // fresh list always overwrites.
        if (fresh || endlessGames == null) {
            endlessGames = games;
        }
    }

    public List<String> getEndlessGames() {
        return endlessGames;
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
