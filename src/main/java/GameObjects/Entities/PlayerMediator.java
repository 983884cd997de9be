/*
 * Owns the single static Player. initialize places the player on a random tile of the active
 * floor's entry room, and MovementAction moves it in response to Swing key bindings. initialize
 * must run after the active floor exists and before any MovementAction fires, because
 * actionPerformed reads the player field. Each move keeps the floor tile's contained object in
 * step with the player's location.
 */
package GameObjects.Entities;

import Environment.Floors.Floor;
import Environment.Floors.FloorManager;
import Environment.Rooms.Room;

import Game.GameManager;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Random;

import javax.swing.AbstractAction;

public class PlayerMediator {

    private static Player player;

    public static void initialize(){

        Random random = new Random(System.nanoTime());
        Room entryRoom = GameManager.getActiveFloor().getFacade().getEntryRoom();

        // Picks only interior tiles, skipping the border rows and columns; a room at x = 10 with
        // width 6 gives x from 11 to 14. A width or height of 2 or less makes nextInt throw.
        int w = entryRoom.x+1 + random.nextInt(entryRoom.width-2);
        int h = entryRoom.y+1 + random.nextInt(entryRoom.height-2);

        Point location = new Point(w,h);
        player = new Player(location, "Faellow Glakkoe", Color.magenta);

        GameManager.getActiveFloor().get(location).getFacade().setObjectContained(player);

        System.out.println("PlayerMediator initialized");
    }

    public static Player getPlayer(){
        return player;
    }

    public static class MovementAction extends AbstractAction{

        private Point change;

        /**
         * change is the offset added to the player's location on each trigger, for example (0,
         * -1).
         */
        public MovementAction(Point change){
            this.change = change;
        }

        @Override
        public void actionPerformed(ActionEvent e) {

            Floor floor = GameManager.getActiveFloor();

            Point newLoc = new Point(player.getLocation().x + change.x, player.getLocation().y + change.y);

            // The old tile is cleared before translate because getLocation returns the player's
            // own Point, which translate then changes in place; a blocked move changes nothing.
            if(FloorManager.walkableAt(newLoc, floor, false, false)) {
                floor.get(player.getLocation()).getFacade().setObjectContained(null);

                player.getLocation().translate(change.x, change.y);

                floor.get(player.getLocation()).getFacade().setObjectContained(player);
            }

        }
    }

}
