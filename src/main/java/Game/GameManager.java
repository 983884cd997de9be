/*
 * Builds the dungeon in initialize and exposes its first floor as the active floor, which stays
 * null until initialize runs. It also holds a developer-mode flag that stays false.
 */
package Game;

import Environment.Dungeon;
import Environment.Floors.Floor;

public class GameManager {
    private static Floor activeFloor;
    private static boolean devMode = false;

    /**
     * Initializes GameManager.
     */
    static void initialize(){
        System.out.println("Creating Dungeon");
        Dungeon complex = new Dungeon();
        activeFloor = complex.get(0);
        System.out.println("GameManager initialized");
    }

    public static Floor getActiveFloor() {
        return activeFloor;
    }

    public static boolean isDevMode(){
        return devMode;
    }

}
