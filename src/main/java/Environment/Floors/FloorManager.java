/*
 * Answers whether a floor point can be walked on, and writes a floor out as a character grid.
 * walkableAt is false off the floor, on walls, on tiles holding an object unless ignoreActors is
 * set, and on doors when doorsCollide is set.
 */
package Environment.Floors;

import Environment.Tiles.TileFacade;

import java.awt.Point;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.Random;

public class FloorManager {

    public static boolean walkableAt(Point point, Floor floor, boolean doorsCollide, boolean ignoreActors) {
        if (floor.containsKey(point)) {
            TileFacade facade = floor.get(point).getFacade();
            return !(facade.isWall()) && (facade.getObjectContained() == null || ignoreActors) && (!doorsCollide || !facade.isDoor());
        }
        return false;
    }

    public static void saveFloor(Floor floor, String filename) {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter("maps/" + filename + ".txt", Charset.forName("UTF-8"));

            boolean playerPlaced = false;
            Random rand = new Random();

            // x drives the outer loop, so each text line is one column of the floor and holds
            // height characters.
            for (int x = 0; x < floor.getFacade().getDimension().width; x++) {
                for (int y = 0; y < floor.getFacade().getDimension().height; y++) {
                    String ch = ".";
                    Point point = new Point(x, y);
                    if (floor.get(point).getFacade().isWall())
                        ch = "1";
                    else if (floor.get(point).getFacade().isDoor())
                        ch = "D";
                    else if (!playerPlaced && floor.getFacade().getEntryRoom().contains(point) && rand.nextInt(5) == 1) {
                        ch = "P";
                        playerPlaced = true;
                    }
                    writer.write(ch);
                }
                writer.write("\n");
            }

            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
