/*
 * Paints one frame of the active floor. Each call reads the player, camera, floor and tile size
 * from their static holders and marks the player's room, or the hallway around the player, as
 * discovered. It then walks every tile index under the camera, fills each tile into an off-screen
 * image and copies that image onto the panel. The static oldRoom keeps the last room the player
 * stood in across paints, which is how a hallway is found when the player is between rooms. Each
 * tile goes through fog of war, dev-mode colouring, contained objects and doors, in that order.
 */
package Game.GUI;

import Environment.Floors.Floor;
import Environment.Floors.FloorFacade;
import Environment.Floors.Hallway;
import Environment.Rooms.Room;
import Environment.Rooms.RoomMediator;
import Environment.Tiles.Tile;
import Environment.Tiles.TileFacade;
import Environment.Tiles.TileManager;

import Game.Camera;
import Game.GameManager;
import Game.Game_2;
import Game.Mediators.CameraMediator;

import GameObjects.Entities.Player;
import GameObjects.Entities.PlayerMediator;
import GameObjects.GameObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Iterator;
import java.util.Random;

import javax.swing.JPanel;

public class GamePanel extends JPanel {
    /**
     * Last non-null room the player was found in; it is static so it survives from one paint to
     * the next while the player walks a hallway.
     */
    private static Room oldRoom;

    public GamePanel() {}

    /**
     * Left empty, so a direct call to update draws nothing; painting happens only through
     * paintComponent.
     */
    public void update(Graphics g) {}

    public void paintComponent(Graphics g) {
        Player player = PlayerMediator.getPlayer();
        Point playerLocation = player.getLocation();
        int tileSize = TileManager.getTileSize();
        Camera currentCamera = CameraMediator.getCurrentCamera();
        Floor floor = GameManager.getActiveFloor();
        FloorFacade floorFacade = floor.getFacade();
        // Seeded fresh on each paint, so the dev-mode colours change from frame to frame.
        Random rand = new Random(System.nanoTime());
        Room playerRoom = RoomMediator.getRoomAt(floor, playerLocation, false);
        Dimension resolution = ComponentManager.getPanel().getPreferredSize();
        // Off-screen buffer sized to the main panel's preferred size, not this panel's current
        // size; everything below draws into it.
        Image image = this.createImage(resolution.width, resolution.height);
        Graphics2D g2d = (Graphics2D)image.getGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Keeps the previous room while the player is outside every room.
        oldRoom = playerRoom == null ? oldRoom : playerRoom;
        Hallway hallway = null;
        // Outside any room: find the hallway of the last visited room that holds the player
        discovery:
        {
            if (playerRoom == null && oldRoom != null) {
                Iterator<Room> iterator = oldRoom.getRoomRelationships().keySet().iterator();

                Room potentialRoom;
                // Each related room's hallway is tested until one contains the player, and only
                // that hallway is discovered; running out of candidates leaves through the
                // labelled break and skips discover.
                do {
                    if (!iterator.hasNext()) {
                        break discovery;
                    }

                    potentialRoom = iterator.next();
                    hallway = oldRoom.getRoomRelationships().get(potentialRoom).getHallway();
                } while(hallway == null || !hallway.contains(playerLocation));

                hallway.discover();
            } else if (playerRoom != null) {
                playerRoom.discover();
            }
        }

        // The tile index range is the camera's pixel bounds divided by the tile size, with one
        // pixel of slack. For left 0, right 640 and tileSize 32, (0 - 1) / 32 is 0 because Java
        // division truncates toward zero, and 641 / 32 is 20 exclusive, so columns 0 to 19 are
        // drawn.
        for(int w = (currentCamera.getLeft() - 1) / tileSize; w < (currentCamera.getRight() + 1) / tileSize; ++w) {
            for(int h = (currentCamera.getTop() - 1) / tileSize; h < (currentCamera.getBottom() + 1) / tileSize; ++h) {
                Point point = new Point(w, h);
                // Indices with no tile leave that spot of the buffer unpainted.
                if (floor.containsKey(point)) {
                    Tile tile = floor.get(point);
                    TileFacade facade = tile.getFacade();
                    boolean isDoor = facade.isDoor();
                    Room tileRoom = RoomMediator.getRoomAt(floor, point, false);
                    // Fog of war: tiles outside the player's room or hallway are drawn dark
                    if (Game_2.fogOfWar() && (tileRoom == null || !tileRoom.isDiscovered() || !facade.isWall())) {
                        // Walls of a discovered room never reach this branch, so they always keep
                        // their own colour. Inside a room, a tile stays lit if it belongs to that
                        // room, lies on its edge, or is in one of its hallways that also holds the
                        // player.
                        if (playerRoom != null) {
                            Hallway testHallway = playerRoom.getHallwayAt(point);
                            if (tileRoom != playerRoom && !playerRoom.getEdgeLocations().contains(point) && (testHallway == null || !testHallway.contains(playerLocation))) {
                                g2d.setColor(Color.black.brighter());
                                g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));
                                continue;
                            }
                        } else if (hallway != null && !hallway.contains(point)) {
                            g2d.setColor(Color.black.brighter());
                            g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));
                            continue;
                        }
                    }

                    // Normal tile colour. Dev mode may replace it, and the hallway colour wins
                    // over the entry-room colour because it is set later.
                    g2d.setColor(tile.getFacade().getColor());
                    if (GameManager.isDevMode()) {
                        if (floorFacade.getEntryRoom().getBounds().contains(point) && !tile.getFacade().isWall()) {
                            // Random greenish tint for the entry room's non-wall tiles: red 0 to
                            // 37, green 228 to 255, blue 0 to 33.
                            g2d.setColor(new Color(rand.nextInt(38), 255 - rand.nextInt(28), rand.nextInt(34)));
                        }

                        if (facade.isHallway()) {
                            // Random bluish tint for hallway tiles: blue 228 to 255.
                            g2d.setColor(new Color(rand.nextInt(28), rand.nextInt(34), 255 - rand.nextInt(28)));
                        }
                    }

                    g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));
                    GameObject gameObject;
                    // A contained object is drawn as a rounded square inset 2 pixels on each side.
                    // The door overlay is drawn only when the tile holds no object.
                    if ((gameObject = facade.getObjectContained()) != null) {
                        g2d.setColor(gameObject.getColor());
                        g2d.fill(new RoundRectangle2D.Double(w * tileSize - currentCamera.getLeft() + 2, h * tileSize - currentCamera.getTop() + 2, tileSize - 4, tileSize - 4, 48.0, 48.0));
                    } else if (isDoor) {
                        g2d.setColor(Color.orange.darker().darker());
                        g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));
                    }
                }
            }
        }

        // Releases the buffer's graphics before the buffer is copied to the panel's top-left
        // corner.
        g2d.dispose();
        g.drawImage(image, 0, 0, this);
    }
}
