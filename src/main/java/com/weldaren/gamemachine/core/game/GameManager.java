/*
 * Owns one CoinsManager, seeded with the starting cash it is given.
 */
package com.weldaren.gamemachine.core.game;

public class GameManager {

    private final CoinsManager coinsManager;

    public GameManager(int cash) {
        coinsManager = new CoinsManager(cash);
    }

    public CoinsManager getCoinsManager() {
        return coinsManager;
    }
}
