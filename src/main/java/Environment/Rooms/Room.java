/*
 * Models a rectangular room as a java.awt.Rectangle that also tracks whether it has been
 * discovered, the points on its border, and a map from other rooms to relationships that hold the
 * hallways joining them. The constructor precomputes the border once, and getHallwayAt searches
 * those relationships' hallways for a point.
 */
package Environment.Rooms;

import Environment.Discoverable;
import Environment.Floors.Hallway;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles a rectangular room in the environment.
 */
public class Room extends Rectangle implements Discoverable {
    private boolean discovered;
    private ArrayList<Point> edgeLocations;
    private ArrayList<Point> cornerLocations;
    private HashMap<Room, RoomRelationship> roomRelationships;
    /**
     * Counts connections made to this room; only addConnection changes it, one at a time, and
     * nothing here caps it.
     */
    private int totalConnections = 0;
    /**
     * @param location The upper left point of the rectangle.
     * @param dim Dimensions of the rectangular room (width and height)
     */
    public Room(Point location, Dimension dim){
        super(location, dim);
        this.discovered = false;
        this.roomRelationships = new HashMap<>();
        this.edgeLocations =  new ArrayList<>();
        this.cornerLocations = new ArrayList<>();
        // Visits every tile of the rectangle and keeps only the outer ring; e.g. a 4x3 room at
        // (0,0) yields 10 edge points, which is 12 tiles minus the interior (1,1) and (2,1).
        for (int w=location.x; w<location.x+dim.width; w++){
            for (int h=location.y; h<location.y+dim.height; h++){
                if (w == location.x || w == location.x+dim.width-1 || h == location.y || h == location.y+dim.height-1)
                    //set edge locations
                    edgeLocations.add(new Point(w, h));
            }
        }
    }

    public ArrayList<Point> getEdgeLocations() {
        return edgeLocations;
    }

    public HashMap<Room, RoomRelationship> getRoomRelationships() {
        return roomRelationships;
    }

    public int getTotalConnections() {
        return totalConnections;
    }

    public void addConnection() {
        this.totalConnections+=1;
    }

    public boolean isDiscovered() {
        return discovered;
    }

    public void discover() {
        this.discovered = true;
    }

    public ArrayList<Point> getCornerLocations() {
        return cornerLocations;
    }

    public Hallway getHallwayAt(Point location){
        // Returns the first hallway, in HashMap iteration order, that contains the point, so the
        // result is arbitrary if hallways overlap; null when no hallway holds it.
        for (RoomRelationship roomRelationship : roomRelationships.values())
            if (roomRelationship.getHallway().contains(location))
                return roomRelationship.getHallway();
        return null;
    }
}
