package Environment.Rooms;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

/**
 * Functions as an array list containing Room objects, but with
 * some extra functionality.
 */
public class RoomCollection extends ArrayList<Room> {
    /**
     * @return A random room from the array.
     */
    public Room getRandomRoom(){
        // Seeded per call. nextInt throws IllegalArgumentException when the collection is empty.
        Random rand =new Random(System.nanoTime());
        return get(rand.nextInt(this.size()));
    }

    /**
     * @param location Location to look for.
     * @return The room containing the point provided, and null if no room is found at that point.
     */
    public Room getRoomAt(Point location){
        // Only interior points match; a point on a room's border returns null.
        for (Room room : this)
            if (room.contains(location) &&
                    !room.getEdgeLocations().contains(location) && !room.getCornerLocations().contains(location))
                return room;
        return null;
    }

    public void addList(ArrayList<Room> rooms){
        addAll(rooms);
    }
}
