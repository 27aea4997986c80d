package com.weldaren.gamemachine.ads.managers;

/** No network: shows nothing and runs the callbacks at once. */
public class NoAd extends IAd {
}
