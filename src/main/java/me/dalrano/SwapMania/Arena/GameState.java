/*
 * Two states an arena moves between: LOBBY accepts joins, INGAME follows a started match.
 */
package me.dalrano.SwapMania.Arena;

public enum GameState {
    INGAME, LOBBY
}
