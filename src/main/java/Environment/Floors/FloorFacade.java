package Environment.Floors;

import Environment.Rooms.Room;
import Environment.Rooms.RoomCollection;

import java.awt.Dimension;

/**
 * Per-floor metadata. The entry room starts null and is set once rooms exist.
 */
public class FloorFacade {
    private final Dimension dimension;
    private final int level;
    private Room entryRoom;
    private RoomCollection rooms;

    public FloorFacade(int level, Dimension dimension, RoomCollection rooms, Room entryRoom) {
        this.dimension = dimension;
        this.level = level;
        this.entryRoom = entryRoom;
        this.rooms = rooms;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public int getLevel() {
        return level;
    }

    public Room getEntryRoom() {
        return entryRoom;
    }

    public RoomCollection getRooms()
    {
        return rooms;
    }

    /**
     * Called during generation once the first room with a neighbour is found, and again if that
     * room is removed as a stray.
     */
    public void setEntryRoom(Room entryRoom) {
        this.entryRoom = entryRoom;
    }
}
