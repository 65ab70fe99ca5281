package Game;

import Environment.Dungeon;
import Environment.Floor;

public class GameManager {
    // mostly just represents The Game
    // e.g. the game which is running, the floor the player is on,
    //      the state of the game (dev/player mode)

    private static Floor activeFloor;

    /**
     * No setter is shown, so this stays false.
     */
    private static boolean devMode = false;

    private static Dungeon complex;

    static void initialize() {
        System.out.println("Creating Dungeon");
        complex = new Dungeon();
        // The player starts on the dungeon's first floor, index 0.
        activeFloor = complex.get(0);

        System.out.println("GameManager initialized");
    }

    public static Floor getActiveFloor() {
        return activeFloor;
    }

    public static boolean isDevMode() {
        return devMode;
    }
}
