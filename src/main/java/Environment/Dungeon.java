/*
 * Builds the dungeon as a list of floors: the constructor generates one floor from the shared
 * settings, saves it as map1 and appends it.
 */
package Environment;

import Environment.Floors.Floor;
import Environment.Floors.FloorGenerator;
import Environment.Floors.FloorManager;
import Environment.Floors.FloorParameters;

import java.awt.Dimension;
import java.util.LinkedList;

public class Dungeon extends LinkedList<Floor> {
    /**
     * A 200 by 160 grid at level 1 with medium density, varied room sizes, hallway frequency 4 and
     * hallways of at most 14 tiles.
     */
    private static final FloorParameters
            CLASSIC_FLOOR = new FloorParameters(new Dimension(200, 160), 1, FloorParameters.RoomDensity.MEDIUM,
            FloorParameters.RoomSizeRange.VARIED, FloorParameters.HallwayFrequency.HIGH.getValue(),
            FloorParameters.MaxHallLength.FOURTEEN.getValue()
    );

    public Dungeon() {
        Floor floor;

        // Generate a single floor for now, saving it to a map file
        for (int k = 0; k < 1; k++) {
            floor = FloorGenerator.createFloor(CLASSIC_FLOOR);
            FloorManager.saveFloor(floor, "map" + (k + 1));
            add(floor);
        }
    }
}
