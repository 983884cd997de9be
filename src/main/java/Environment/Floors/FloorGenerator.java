package Environment.Floors;

import AI.BreadthFirstSearch;

import Environment.Rooms.Room;
import Environment.Rooms.RoomCollection;
import Environment.Rooms.RoomRelationship;
import Environment.Tiles.Tile;
import Environment.Tiles.TileFacade;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Random;

public class FloorGenerator {
    /**
     * Order matters. Hallways need the relationship maps and edges from addRooms, and removeStrays
     * needs the connection counts left by addHallways.
     */
    public static Floor createFloor(FloorParameters params) {
        FloorFacade facade = new FloorFacade(params.getLevel(), params.getDimension(), new RoomCollection(), null);
        Floor floor = new Floor(facade);

        long nanoInit = System.nanoTime();
        blank(floor);
        // Nanoseconds divided by 1e9 gives seconds.
        System.out.println("Floor initialized in " + (System.nanoTime() - nanoInit) / 1000000000.0 + " seconds");

        nanoInit = System.nanoTime();
        addRooms(floor, params.getRoomDensity(), params.getRoomSizeRange());
        System.out.println("Rooms generated: " + floor.getFacade().getRooms().size() + " in " + (System.nanoTime() - nanoInit) / 1000000000.0 + " seconds");

        nanoInit = System.nanoTime();
        addHallways(floor, params.getMaxHallLength(), params.getHallwayFrequency());
        System.out.println("Hallways generated in " + (System.nanoTime() - nanoInit) / 1000000000.0 + " seconds");

        nanoInit = System.nanoTime();
        removeStrays(floor);
        System.out.println("Stray rooms removed in " + (System.nanoTime() - nanoInit) / 1000000000.0 + " seconds");

        return floor;
    }

    /**
     * Fills every point in [0,width) x [0,height). Later lookups inside the floor rely on no point
     * being missing, e.g. 32000 tiles for 200x160.
     */
    private static void blank(Floor floor) {
        // Fill floor with blank tiles
        for (int w = 0; w < floor.getFacade().getDimension().width; w++)
            for (int h = 0; h < floor.getFacade().getDimension().height; h++) {
                Point point = new Point(w, h);
                floor.put(point, new Tile(point, floor));
            }
    }

    // Each room is given a shell and an interior
    private static void addRooms(Floor floor, FloorParameters.RoomDensity density, FloorParameters.RoomSizeRange range) {
        // Counts attempts, not rooms placed. For 200x160 at density 150, that is about sqrt(32000)
        // * 150 ≈ 26833 attempts.
        int tries = 0;
        ArrayList<Room> roomArrayList = new ArrayList<>();

        FloorFacade floorFacade = floor.getFacade();

        // Attempt to create a number of sqrt(dimension) * roomDensity for this floor
        while (tries < (Math.sqrt((floorFacade.getDimension().width * floorFacade.getDimension().height)) * density.getValue())) {
            Random rand = new Random(System.nanoTime());
            boolean overlaps = false;
            // nextInt excludes its bound, so sizes fall in [min, max). With 7 and 14 that means 7
            // to 13. max must exceed min or nextInt throws.
            int realRange = range.getMax() - range.getMin();
            int roomWidth = rand.nextInt(realRange) + range.getMin();
            int roomHeight = rand.nextInt(realRange) + range.getMin();

            // Generate a location, making sure it's not too close to the edge of the floor
            int x = 3 + rand.nextInt(floor.getFacade().getDimension().width - (roomWidth + 4));
            int y = 3 + rand.nextInt(floor.getFacade().getDimension().height - (roomHeight + 4));
            Point location = new Point(x, y);

            // Don't allow overlapping rooms
            for (Room room : roomArrayList)
                if (room.getBounds().intersects(new Rectangle(location.x, location.y, roomWidth, roomHeight))) {
                    overlaps = true;
                    break;
                }

            tries++;

            // Add room if not overlapping with an existing room
            if (!overlaps) {
                Room room = new Room(location, new Dimension(roomWidth, roomHeight));

                // Draw the shell of the room using wall tiles
                for (Point point : room.getEdgeLocations())
                    if (floor.containsKey(point)) {
                        Tile tile = floor.get(point);
                        tile.getFacade().setWall(true);
                        tile.getFacade().setHallway(false);
                        for (Tile t : tile.getMovableNeighbors(true, false, true))
                            t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() + 1);
                    }
                roomArrayList.add(room);

                if (location.x > floorFacade.getDimension().width) location.x = 3;
                if (location.y > floorFacade.getDimension().height) location.y = 3;
            }
        }

        // Turn every tile that lies outside of all rooms into wall
        boolean inRoom = false;

        for (Tile tile : floor.values()) {
            for (Room room : roomArrayList)
                if (room.contains(tile.getFacade().getLocation())) {
                    inRoom = true;
                    break;
                }

            // Tiles inside any room keep their blank state. Everything else becomes wall, with
            // neighbour counts raised.
            if (!inRoom) {
                tile.getFacade().setWall(true);
                for (Tile t : tile.getMovableNeighbors(true, false, true))
                    t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() + 1);
            }
            inRoom = false;
        }

        // Populate the relationships map for each room
        for (Room room : roomArrayList) {
            for (Room otherRoom : roomArrayList)
                if (!room.equals(otherRoom)) {
                    room.getRoomRelationships().put(otherRoom, new RoomRelationship());

                    // Add the first room we encounter to the entry room reference to be changed if need be later
                    if (floorFacade.getEntryRoom() == null) floorFacade.setEntryRoom(room);
                }

            // Move the room's corner points from its edges to its corners
            Point edge;
            int x;
            int y;

            Point location;
            Dimension dim;

            // Corners are removed from the edge list because hallway endpoints are only picked
            // from edges.
            for (int k = 0; k < room.getEdgeLocations().size(); k++) {
                edge = room.getEdgeLocations().get(k);
                x = edge.x;
                y = edge.y;

                location = room.getLocation();
                dim = room.getSize();

                if (x == location.x &&
                        y == location.y ||
                        x == location.x + dim.width - 1 &&
                                y == location.y ||
                        x == location.x &&
                                y == location.y + dim.height - 1 ||
                        x == location.x + dim.width - 1 &&
                                y == location.y + dim.height - 1) {
                    room.getCornerLocations().add(edge);
                    room.getEdgeLocations().remove(edge);
                }
            }
        }
        floorFacade.getRooms().addList(roomArrayList);
    }

    // Connects rooms with hallways, which are BFS'd out of collective wall tiles
    private static void addHallways(Floor floor, int maxHallwayLength, int hallwayFrequency) {
        // Each pair is visited twice. The reverse visit is skipped because both ends of the
        // relationship were incremented.
        for (Room room : floor.getFacade().getRooms())
            for (Room otherRoom : floor.getFacade().getRooms()) {
                Random rand = new Random(System.nanoTime());

                // Try to create a hallway between rooms under certain situations
                if (room != otherRoom &&
                        room.getRoomRelationships().get(otherRoom).getConnections() < 1 &&
                        room.getLocation().distance(otherRoom.getLocation()) < maxHallwayLength * 2 &&
                        room.getTotalConnections() <= rand.nextInt((room.getSize().width + room.getSize().height) / (12 - hallwayFrequency))) {
                    // Only edge pairs closer than the maximum length and farther than 2 apart
                    // qualify. If none do, both edges stay null, floor.get(null) gives null, and
                    // BFS returns null.
                    double leastDistance = maxHallwayLength;
                    Point startEdge = null;
                    Point endEdge = null;
                    double distance;

                    // Compare all the edge locations, self to other, to find the closest edges and use them to create and compare paths
                    for (Point room1Edge : room.getEdgeLocations())
                        for (Point room2Edge : otherRoom.getEdgeLocations())
                            if ((distance = room1Edge.distance(room2Edge)) < leastDistance && distance > 2.0) {
                                leastDistance = distance;
                                startEdge = room1Edge;
                                endEdge = room2Edge;
                                // Sometimes break for random effect
                                if (rand.nextInt((int) distance) == 0) break;
                            }

                    // Try to BFS a hallway from the edge locations found above
                    ArrayList<Tile> hallway = BreadthFirstSearch.BFS(floor.get(startEdge), floor.get(endEdge), true, true, true);
                    // Eliminate any hallways that are too long or whose ends
                    // open onto more than one walkable tile
                    if (hallway != null &&
                            hallway.size() <= maxHallwayLength &&
                            !(hallway.get(hallway.size() - 1).getMovableNeighbors(false, false, true).size() > 1
                                    ||
                                    (hallway.get(0).getMovableNeighbors(false, false, true).size() > 1))) {
                        // Reference the respective room's own end of the Relationship
                        RoomRelationship toRoomRelationship = room.getRoomRelationships().get(otherRoom);
                        // Both directions are updated so the reverse pair check sees the
                        // connection.
                        RoomRelationship fromRoomRelationship = otherRoom.getRoomRelationships().get(room);

                        toRoomRelationship.addConnection();
                        fromRoomRelationship.addConnection();
                        room.addConnection();
                        otherRoom.addConnection();

                        // Excavate the hallway
                        boolean doorSet = false;
                        // progress counts every position, so the last index marks the path's final
                        // tile. Since BFS returns destination first, both room edges get doors.
                        int progress = 0;
                        for (Tile tile : hallway) {
                            if (tile == null) break;
                            TileFacade facade = tile.getFacade();
                            if (facade != null) {
                                facade.setWall(false);
                                facade.setHallway(true);

                                // Undoes the neighbour count increase made when this tile became a
                                // wall.
                                for (Tile t : tile.getMovableNeighbors(true, true, true))
                                    t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() - 1);
                                // Put a door at the ends of the hallway
                                if (!doorSet || progress == hallway.size() - 1) {
                                    facade.setDoor(true);
                                    doorSet = true;
                                }
                                // Add the hallway locations to each room's respective RoomRelationship
                                toRoomRelationship.addToHallway(facade.getLocation());
                                fromRoomRelationship.addToHallway(facade.getLocation());
                            }
                            progress++;
                        }
                    }
                }
            }
    }

    // Sweeps rooms for unconnected rooms and removes them from the floor
    private static void removeStrays(Floor floor) {
        // Rooms are collected first so the collection is not changed while it is being iterated.
        ArrayList<Room> toRemove = new ArrayList<>();

        RoomCollection rooms = floor.getFacade().getRooms();
        for (Room room : rooms)
            if (room.getTotalConnections() == 0)
                toRemove.add(room);

        Room room;
        while (!toRemove.isEmpty()) {
            rooms.remove(room = toRemove.remove(0));
            // Walls over the room's full rectangle, but hallway tiles are kept. Tiles that are
            // already walls, such as the room's shell, were counted by their neighbours before.
            for (int x = room.x; x < room.x + room.width; x++)
                for (int y = room.y; y < room.y + room.height; y++) {
                    Tile tile = floor.get(new Point(x, y));
                    if (!tile.getFacade().isHallway() && !tile.getFacade().isWall()) {
                        tile.getFacade().setWall(true);
                        tile.getFacade().setHallway(false);
                        tile.getFacade().setDoor(false);
                        for (Tile t : tile.getMovableNeighbors(true, false, true))
                            t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() + 1);
                    }
                }
        }

        // The entry room may have been a stray itself; the first kept room takes its place.
        if (!rooms.contains(floor.getFacade().getEntryRoom()))
            floor.getFacade().setEntryRoom(rooms.get(0));
    }
}
