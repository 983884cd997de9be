/*
 * Checks BreadthFirstSearch.BFS on small text-built floors from TestFloors, where '1' is a wall
 * and '.' is open floor. The first test checks the shape and length of returned paths. The second
 * checks the inputs for which BFS returns null. Every call passes true for all three flags.
 */
package AI;

import Environment.Floors.Floor;
import Environment.Floors.TestFloors;
import Environment.Tiles.Tile;

import java.awt.Point;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BreadthFirstSearchTest {

    private static Tile at(Floor floor, int x, int y) {
        return floor.get(new Point(x, y));
    }

    /**
     * A returned path lists the destination first and the source last. Each later tile is exactly
     * one orthogonal step from the one before it and is a wall, so a diagonal step or a step onto
     * open floor fails.
     */
    private static void assertPath(ArrayList<Tile> path, Tile source, Tile destination) {
        assertSame(destination, path.get(0));
        assertSame(source, path.get(path.size() - 1));
        for (int k = 1; k < path.size(); k++) {
            assertEquals(1.0, path.get(k).getFacade().getLocation().distance(path.get(k - 1).getFacade().getLocation()));
            assertTrue(path.get(k).getFacade().isWall());
        }
    }

    @Test
    void findsTheShortestPathThroughWallsAwayFromOpenTiles() {
        Floor solid = TestFloors.of("1111111", "1111111", "1111111");
        // On an all-wall 7x3 floor the straight row from x=0 to x=6 is the shortest route, so the
        // path has 7 tiles including both ends.
        ArrayList<Tile> path = BreadthFirstSearch.BFS(at(solid, 0, 1), at(solid, 6, 1), true, true, true);
        assertEquals(7, path.size());
        assertPath(path, at(solid, 0, 1), at(solid, 6, 1));

        // a wall tile beside open floor is not dug through, so the path bends around it
        Floor open = TestFloors.of("1111111", "111.111", "1111111", "1111111", "1111111");
        path = BreadthFirstSearch.BFS(at(open, 0, 2), at(open, 6, 2), true, true, true);
        assertPath(path, at(open, 0, 2), at(open, 6, 2));
        // A straight row would be 7 tiles. Leaving the row to get around the wall next to the open
        // tile at (3,1) and then coming back adds two steps, giving 9.
        assertEquals(9, path.size());
        assertFalse(path.contains(at(open, 3, 2)));
    }

    @Test
    void returnsNullForNoSameOrUnreachableDestination() {
        Floor floor = TestFloors.of("11111", "11.11", "11111");
        Tile source = at(floor, 0, 0);
        assertNull(BreadthFirstSearch.BFS(source, null, true, true, true));
        assertNull(BreadthFirstSearch.BFS(source, source, true, true, true));
        // The three nulls cover a null destination, a destination equal to the source, and an open
        // destination (2,1), which a path that only runs through walls cannot end on.
        assertNull(BreadthFirstSearch.BFS(source, at(floor, 2, 1), true, true, true));
    }
}
