package Environment.Floors;

import Environment.Rooms.RoomCollection;
import Environment.Tiles.Tile;

import java.awt.Dimension;
import java.awt.Point;

public class TestFloors {
    /**
     * Builds a floor from rows of text: 1 is a wall, D a door, anything else open floor.
     */
    public static Floor of(String... rows) {
        Floor floor = new Floor(new FloorFacade(1, new Dimension(rows[0].length(), rows.length), new RoomCollection(), null));
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++) {
                Point point = new Point(x, y);
                Tile tile = new Tile(point, floor);
                tile.getFacade().setWall(rows[y].charAt(x) == '1');
                tile.getFacade().setDoor(rows[y].charAt(x) == 'D');
                floor.put(point, tile);
            }
        return floor;
    }
}
