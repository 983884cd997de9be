/*
 * Represents one dungeon tile, keeping all of its state in a TileFacade built from its location
 * and floor. It lists the four orthogonal neighbors a mover could step onto. Walkability comes
 * from FloorManager.walkableAt with the caller's door and actor flags, and includesWalls also
 * admits any neighbor that is present in the floor map.
 */
package Environment.Tiles;

import Environment.Floors.Floor;
import Environment.Floors.FloorManager;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Contains data needed to render a tile in the dungeon.
 */
public class Tile {
    private TileFacade facade;

    public Tile(Point location, Floor floor) {
        this.facade = new TileFacade(location, floor);
    }

    /**
     * @return Facade for communicating with this Tile object; encapsulates all Tile object functions.
     */
    public TileFacade getFacade() {
        return facade;
    }

    /** Returns an array containing all tiles neighboring this one that are not occupied.
     *
     */
    public ArrayList<Tile> getMovableNeighbors(boolean includesWalls, boolean doorCollide, boolean ignoreActors){
        Floor floor = facade.getFloor();
        ArrayList<Tile> neighbors = new ArrayList<>();
        Point location = facade.getLocation();
        // Up is y minus one, so the coordinates grow downward as on screen.
        Point right = new Point(location.x + 1, location.y);
        Point left = new Point(location.x - 1, location.y);
        Point top = new Point(location.x, location.y - 1);
        Point bottom = new Point(location.x, location.y + 1);
        boolean rightAvailable = FloorManager.walkableAt(right, floor, doorCollide, ignoreActors);
        boolean leftAvailable = FloorManager.walkableAt(left, floor, doorCollide, ignoreActors);
        boolean topAvailable = FloorManager.walkableAt(top, floor, doorCollide, ignoreActors);
        boolean bottomAvailable = FloorManager.walkableAt(bottom, floor, doorCollide, ignoreActors);
        // Checks run right, left, top, bottom, so the returned list keeps that order; each
        // neighbor is added at most once, even when both tests pass.
        if (rightAvailable || (includesWalls && floor.containsKey(right)))
            neighbors.add(floor.get(right));
        if (leftAvailable || (includesWalls && floor.containsKey(left)))
            neighbors.add(floor.get(left));
        if (topAvailable || (includesWalls && floor.containsKey(top)))
            neighbors.add(floor.get(top));
        if (bottomAvailable || (includesWalls && floor.containsKey(bottom)))
            neighbors.add(floor.get(bottom));
        return neighbors;
    }
}
