/*
 * Keeps the game's cameras in a static map keyed by name, plus a current camera. initialize
 * creates a single "main" camera sized to the main panel's preferred size. It must run before
 * getCurrentCamera or centerOn, which otherwise see null.
 */
package Game.Mediators;

import Environment.Tiles.TileManager;

import Game.Camera;
import Game.GUI.ComponentManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;

public class CameraMediator {
    private static HashMap<String, Camera> cameras;
    private static Camera currentCamera;

    public CameraMediator() {
    }

    public static void initialize() {
        cameras = new HashMap<>();
        Dimension resolution = ComponentManager.getPanel().getPreferredSize();
        cameras.put("main", new Camera(resolution.width, resolution.height));
        currentCamera = cameras.get("main");
        System.out.println("CameraMediator initialized");
    }

    public static Camera getCurrentCamera() {
        return currentCamera;
    }

    public static void centerOn(Point tileIndex) {
        int tileSize = TileManager.getTileSize();
        int width = currentCamera.width;
        int height = currentCamera.height;
        // Only the position changes, not the size. With tileSize 32, width 640 and tile x 10, the
        // left edge is 320 - 320 + 160 = 160.
        Rectangle newBounds = new Rectangle(tileIndex.x * tileSize - width / 2 + 160, tileIndex.y * tileSize - height / 2 + 128, width, height);
        currentCamera.setBounds(newBounds);
    }
}
