package Environment.Rooms;

import Environment.Floors.Hallway;

import java.awt.Point;

/**
 * Represents the relationship between two rooms, saving the connections
 * between them and the hallway that connects the two, if applicable.
 */
public class RoomRelationship {
    private Hallway hallway;
    /**
     * Counts addConnection calls; starts at 0.
     */
    private int connections = 0;

    public RoomRelationship(){
        // Each relationship owns its own hallway, which starts empty and grows through
        // addToHallway.
        hallway =  new Hallway();
    }

    public int getConnections() {
        return connections;
    }

    public void addToHallway(Point point) {
        hallway.add(point);
    }

    public Hallway getHallway() {
        return hallway;
    }

    public void addConnection() {
        connections++;
    }
}
