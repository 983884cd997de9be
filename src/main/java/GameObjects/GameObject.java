package GameObjects;

import java.awt.Color;
import java.awt.Point;

/**
 * Anything that stands on a tile. getLocation returns the held Point itself, so moving it moves
 * the object.
 */
public abstract class GameObject {
    private Point location;
    private Color color;

    public GameObject(Point location, Color color) {
        this.location = location;
        this.color = color;
    }

    public Point getLocation() {
        return location;
    }

    public Color getColor() {
        return color;
    }
}
