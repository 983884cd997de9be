/*
 * Checks FloorManager.walkableAt on a one-row floor: a wall at x=0, open floor at x=1, a door at
 * x=2 and an actor at x=3. Each case is tried with different values for the two boolean arguments.
 */
package Environment.Floors;

import GameObjects.GameObject;

import java.awt.Color;
import java.awt.Point;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FloorManagerTest {

    @Test
    void walkableAtRefusesWallsActorsClosedDoorsAndPointsOffTheFloor() {
        Floor floor = TestFloors.of("1.D.");
        Point actor = new Point(3, 0);
        floor.get(actor).getFacade().setObjectContained(new GameObject(actor, Color.magenta) {});

        assertTrue(FloorManager.walkableAt(new Point(1, 0), floor, true, false));
        assertFalse(FloorManager.walkableAt(new Point(0, 0), floor, false, true));
        // The actor's tile is refused when the last argument is false and accepted when it is
        // true.
        assertFalse(FloorManager.walkableAt(actor, floor, false, false));
        assertTrue(FloorManager.walkableAt(actor, floor, false, true));
        // The door is refused when the third argument is true and accepted when it is false.
        assertFalse(FloorManager.walkableAt(new Point(2, 0), floor, true, false));
        assertTrue(FloorManager.walkableAt(new Point(2, 0), floor, false, false));
        // x=4 lies past the end of the four-tile row, so it is refused.
        assertFalse(FloorManager.walkableAt(new Point(4, 0), floor, false, true));
    }
}
