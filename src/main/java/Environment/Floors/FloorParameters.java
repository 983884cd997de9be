/*
 * Holds the settings FloorGenerator reads when building a floor, with one preset in each enum.
 */
package Environment.Floors;

import java.awt.Dimension;
import java.awt.Point;

public class FloorParameters {
    private final Dimension dimension;
    private final int level;
    private final int hallwayFrequency;
    private final int maxHallLength;
    private final RoomDensity roomDensity;
    private final RoomSizeRange roomSizeRange;

    public enum RoomDensity {
        /**
         * addRooms makes sqrt(width * height) * value placement tries; a 200 by 160 floor gives
         * about 178.9 * 150, roughly 26,833 tries.
         */
        MEDIUM(150);

        private int value;

        RoomDensity(int v){
            value = v;
        }

        int getValue() {
            return value;
        }
    }

    public enum RoomSizeRange {
        /**
         * x is the minimum and y the maximum; addRooms draws nextInt(max - min) + min, so sides
         * run from 7 to 13.
         */
        VARIED(new Point(7,14));

        Point range;

        RoomSizeRange(Point p) {
            range = p;
        }

        public int getMin() {return range.x;}

        public int getMax() {
            return range.y;
        }
    }

    public FloorParameters(Dimension dimension, int level, RoomDensity density, RoomSizeRange roomRange, int hallwayFrequency, int maxHallLength) {
        this.dimension = dimension;
        this.level = level;
        this.maxHallLength = maxHallLength;
        this.hallwayFrequency = hallwayFrequency;
        roomDensity = density;
        roomSizeRange = roomRange;
    }

    Dimension getDimension() {
        return dimension;
    }

    int getLevel() {
        return level;
    }

    RoomDensity getRoomDensity() {
        return roomDensity;
    }

    int getHallwayFrequency() {
        return hallwayFrequency;
    }

    int getMaxHallLength() {
        return maxHallLength;
    }

    RoomSizeRange getRoomSizeRange() {
        return roomSizeRange;
    }

    public enum HallwayFrequency {
        /**
         * addHallways divides room width plus height by 12 minus this value, here 8, to bound the
         * connections a room may already have before another is tried.
         */
        HIGH(4);
        int value;

        HallwayFrequency(int p) {
            value = p;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MaxHallLength {
        /**
         * addHallways only links rooms whose locations are under twice this apart, and keeps paths
         * of at most this many tiles.
         */
        FOURTEEN(14);
        int value;

        MaxHallLength(int p) {
            value = p;
        }

        public int getValue() {
            return value;
        }
    }
}
