/*
 * Game modes; each constant's name selects a level array in the config.
 */
package com.weldaren.gamemachine.core.game.levels;

public enum GameMode {QUIZ, WORDS}
