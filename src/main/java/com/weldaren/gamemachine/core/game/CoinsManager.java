/*
 * In-memory coin balance; gainCoins adds, so a negative amount deducts.
 */
package com.weldaren.gamemachine.core.game;

public class CoinsManager {

    private int cash;

    public CoinsManager(int cash) {
        this.cash = cash;
    }

    public void gainCoins(int coins) {
        cash += coins;
    }

    public int getCash() {
        return cash;
    }
}
