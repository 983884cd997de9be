package Environment.Floors;

import Environment.Rooms.Room;
import Environment.Rooms.RoomRelationship;
import Environment.Tiles.TileFacade;

import java.awt.Dimension;
import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FloorGeneratorTest {
    private static Floor floor;

    @BeforeAll
    static void generate() {
        floor = FloorGenerator.createFloor(new FloorParameters(new Dimension(200, 160), 1, FloorParameters.RoomDensity.MEDIUM,
                FloorParameters.RoomSizeRange.VARIED, FloorParameters.HallwayFrequency.HIGH.getValue(),
                FloorParameters.MaxHallLength.FOURTEEN.getValue()));
    }

    @Test
    void keptRoomsDoNotOverlapAndEachHasAConnection() {
        List<Room> rooms = floor.getFacade().getRooms();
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
                assertTrue(floor.get(hallway.getFirst()).getFacade().isDoor());
                assertTrue(floor.get(hallway.getLast()).getFacade().isDoor());
            }
        assertTrue(hallways > 0);
    }
}
