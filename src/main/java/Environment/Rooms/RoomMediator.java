/*
 * Finds which of a floor's rooms holds a point, returning null when no room qualifies.
 */
package Environment.Rooms;

import Environment.Floors.Floor;

import java.awt.Point;

public class RoomMediator {
    public static Room getRoomAt(Floor floor, Point point, boolean cornersValid){
        // Operator precedence groups this as: contains, and then cornersValid, or a point that is
        // neither a corner nor a hallway tile, or a door.
        for (Room room : floor.getFacade().getRooms())
            if (room.contains(point) && (cornersValid || !(room.getCornerLocations().contains(point)) && !floor.get(point).getFacade().isHallway() || floor.get(point).getFacade().isDoor()))
                return room;
        return null;
    }
}
