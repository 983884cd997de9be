/*
 * Checks FloorGenerator in two ways. One floor is generated once for the class and checked for
 * room overlap, room connections and hallway tiles. A small hand-built floor checks the private
 * removeStrays method, which is called by reflection. The tests in this file do not depend on each
 * other's state.
 */
package Environment.Floors;

import Environment.Rooms.Room;
import Environment.Rooms.RoomRelationship;
import Environment.Tiles.Tile;
import Environment.Tiles.TileFacade;

import java.awt.Dimension;
import java.awt.Point;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FloorGeneratorTest {
    private static Floor floor;

    @BeforeAll
    static void generate() {
        // Generated once in @BeforeAll and shared read-only, so neither test changes it.
        floor = FloorGenerator.createFloor(new FloorParameters(new Dimension(200, 160), 1, FloorParameters.RoomDensity.MEDIUM,
                FloorParameters.RoomSizeRange.VARIED, FloorParameters.HallwayFrequency.HIGH.getValue(),
                FloorParameters.MaxHallLength.FOURTEEN.getValue()));
    }

    @Test
    void keptRoomsDoNotOverlapAndEachHasAConnection() {
        List<Room> rooms = floor.getFacade().getRooms();
        // The floor map holds one tile per cell of the 200 by 160 area, which is 32000 tiles.
        assertEquals(200 * 160, floor.size());
        assertFalse(rooms.isEmpty());
        for (Room room : rooms) {
            assertTrue(room.getTotalConnections() > 0);
            for (Room other : rooms)
                assertTrue(room == other || !room.intersects(other));
        }
    }

    @Test
    void hallwaysAreWalkableHallwayTilesWithDoorsAtBothEnds() {
        int hallways = 0;
        for (Room room : floor.getFacade().getRooms())
            for (RoomRelationship relationship : room.getRoomRelationships().values()) {
                Hallway hallway = relationship.getHallway();
                if (hallway.isEmpty()) continue;
                hallways++;
                for (Point point : hallway) {
                    TileFacade facade = floor.get(point).getFacade();
                    assertFalse(facade.isWall());
                    assertTrue(facade.isHallway());
                }
                // A hallway's first and last points are doors, while every point along it, doors
                // included, is a walkable hallway tile.
                assertTrue(floor.get(hallway.getFirst()).getFacade().isDoor());
                assertTrue(floor.get(hallway.getLast()).getFacade().isDoor());
            }
        assertTrue(hallways > 0);
    }

    @Test
    void aStrayEntryRoomIsWalledAndHandsTheEntryToAKeptRoom() throws Exception {
        Floor small = TestFloors.of(
                "1111111111",
                "1111111111",
                "11...11.11",
                "11...11111",
                "11...11111",
                "1111111111",
                "1111111111");
        // The stray room covers x and y from 1 to 5, with open floor at 2 to 4. It gets no
        // connection, so it counts as stray. The kept room covers x 6 to 8 and y 1 to 3, with one
        // open tile at (7,2).
        Room stray = new Room(new Point(1, 1), new Dimension(5, 5));
        Room kept = new Room(new Point(6, 1), new Dimension(3, 3));
        // One connection is enough to keep this room. The stray one is also made the entry room,
        // so removing it has to move the entry.
        kept.addConnection();
        small.getFacade().getRooms().add(stray);
        small.getFacade().getRooms().add(kept);
        small.getFacade().setEntryRoom(stray);
        for (Tile tile : small.values())
            tile.getFacade().setAdjacentWalls(wallNeighbours(tile));

        // removeStrays is private and static, so it is reached by reflection and invoked with a
        // null receiver.
        Method removeStrays = FloorGenerator.class.getDeclaredMethod("removeStrays", Floor.class);
        removeStrays.setAccessible(true);
        removeStrays.invoke(null, small);

        assertEquals(List.of(kept), small.getFacade().getRooms());
        assertSame(kept, small.getFacade().getEntryRoom());
        // (3,3) was open floor at the centre of the stray room, so it being a wall shows that the
        // room was filled in.
        assertTrue(small.get(new Point(3, 3)).getFacade().isWall());
        // Each stored adjacent-wall count must match a fresh count after the walls are added. The
        // tile's location is the failure message, so a mismatch names the tile.
        for (Tile tile : small.values())
            assertEquals(wallNeighbours(tile), tile.getFacade().getAdjacentWalls(), tile.getFacade().getLocation().toString());
    }

    private static int wallNeighbours(Tile tile) {
        int walls = 0;
        for (Tile neighbour : tile.getMovableNeighbors(true, false, true))
            if (neighbour.getFacade().isWall()) walls++;
        return walls;
    }
}
