package Game;

import java.awt.Rectangle;

/**
 * The part of the floor in view, in pixels. CameraMediator moves it over the player.
 */
public class Camera extends Rectangle {

    public Camera(int width, int height) {
        super(width, height);
    }

    public int getLeft() {
        return x;
    }

    public int getRight() {
        return x + width;
    }

    public int getTop() {
        return y;
    }

    public int getBottom() {
        return y + height;
    }
}
