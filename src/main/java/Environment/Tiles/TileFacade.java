/*
 * Holds the mutable state of one tile: its position and floor, the wall, hallway and door flags, a
 * count of adjacent walls, the game object on it if any, and a randomly jittered display color. A
 * single Random shared by all instances drives every color choice, and setWall replaces the color
 * on each call.
 */
package Environment.Tiles;

import Environment.Floors.Floor;

import GameObjects.GameObject;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

/**
 * Facade for communicating with the tile object.
 */
public class TileFacade {
    private static Random rand = new Random();
    private boolean wall = false;
    private Floor floor;
    private boolean hallway = false;
    private boolean door = false;
    private int adjacentWalls = 0;
    private Point location;
    private Color color;
    private GameObject objectContained;

    /**
     * Initializes a tile's location and color.
     *
     * @param location The location of the tile in the map
     */
    TileFacade(Point location, Floor floor){
        this.location = location;
        this.floor = floor;
        // Darkens Color.gray (128 per channel) by 0 to 15 in red and blue and by 0 to 13 in green,
        // so floors look mottled; every result stays between 113 and 128, well inside the 0 to 255
        // range.
        int r = Color.gray.getRed() - rand.nextInt(16), g = Color.gray.getGreen()  - rand.nextInt(14), b = Color.gray.getBlue() - rand.nextInt(16);
        color = new Color(r, g, b);
    }

    public Point getLocation(){
        return this.location;
    }

    public Color getColor() {
        return color;
    }

    public boolean isWall() {
        return wall;
    }

    /**
     * Each call picks a fresh random color, so setting the same value twice still changes the
     * shade; wall channels fall between 5 and 36.
     */
    public void setWall(boolean wall) {
        this.wall = wall;
        // walls get a dark color, other tiles a shade of gray
        if (wall)
            color = new Color(rand.nextInt(32) + 5, rand.nextInt(32) + 5, rand.nextInt(32) + 5);
        else
        {
            // Non-wall tiles get gray jitter like the constructor's, except that green may also
            // drop by up to 14.
            int r = Color.gray.getRed() - rand.nextInt(15), g = Color.gray.getGreen()  - rand.nextInt(15), b = Color.gray.getBlue() - rand.nextInt(15);
            color = new Color(r, g, b);
        }
    }

    public void setHallway(boolean hallway) {
        this.hallway = hallway;
    }

    public boolean isHallway() {
        return hallway;
    }

    public int getAdjacentWalls() {
        return adjacentWalls;
    }

    public void setAdjacentWalls(int adjacentWalls) {
        this.adjacentWalls = adjacentWalls;
    }

    public GameObject getObjectContained() {
        return objectContained;
    }

    public void setObjectContained(GameObject objectContained){
        this.objectContained = objectContained;
    }

    public void setDoor(boolean d) {
        this.door = d;
    }

    public boolean isDoor() {
        return door;
    }

    public Floor getFloor() {
        return floor;
    }
}
