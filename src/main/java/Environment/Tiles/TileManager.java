/*
 * Keeps the shared tile size in pixels, maps the mouse pointer to a floor tile, and provides the
 * zoom action that changes that size in steps of 2.
 */
package Environment.Tiles;

import Environment.Floors.Floor;

import Game.Mediators.CameraMediator;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Contains tile relevant functions/data.
 *
 */
public class TileManager {
    private static int tileSize = 32;

    public static int getTileSize(){
        return tileSize;
    }
    public static Tile getTileAtPointerLocation(Floor floor, Point locationOnScreen){
        Point pointerLoc = new Point(MouseInfo.getPointerInfo().getLocation().x - locationOnScreen.x, MouseInfo.getPointerInfo().getLocation().y - locationOnScreen.y);
        int tileSize = getTileSize();
        // Adds the camera's left and top offsets to the panel-relative pointer, then divides by
        // the tile size; e.g. a pointer 70 px right of the panel, with the camera's left at 0 and
        // a size of 32, gives column 2.
        Point tilePoint = new Point((pointerLoc.x + CameraMediator.getCurrentCamera().getLeft()) / tileSize,
                (pointerLoc.y + CameraMediator.getCurrentCamera().getTop()) / tileSize);
        return floor.get(tilePoint);
    }

    public static class ZoomAction extends AbstractAction {
        private boolean zoomIn;

        public ZoomAction(boolean zoomIn){
            this.zoomIn = zoomIn;
        }

        public void actionPerformed(ActionEvent e) {
            // Starting from 32, the size stays even and within 4 to 66.
            if (zoomIn && tileSize < 66)
                tileSize+=2;
            else if (!zoomIn && tileSize > 4)
                tileSize-=2;
        }
    }
}
