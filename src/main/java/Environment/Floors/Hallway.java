/*
 * An ordered list of points that starts undiscovered and stays discovered once discover is called.
 */
package Environment.Floors;

import Environment.Discoverable;

import java.awt.Point;
import java.util.LinkedList;

public class Hallway extends LinkedList<Point> implements Discoverable {
    private boolean discovered;

    @Override
    public void discover() {
        discovered = true;
    }

    @Override
    public boolean isDiscovered() {
        return discovered;
    }
}
