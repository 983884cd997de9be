/*
 * Drives one shared running game through TestGame in the order set by @Order. Later tests rely on
 * earlier ones: the player is walked back to where it started, the zoom is put back, and the
 * inventory is cleared first where a test needs it empty. Each test acts as a player would,
 * through key actions, presses on labels and button clicks. It then checks both the model (player,
 * floor, inventory, tile size) and what the Swing frame shows.
 */
package Game;

import Environment.Floors.Floor;
import Environment.Floors.FloorManager;
import Environment.Rooms.Room;
import Environment.Rooms.RoomMediator;
import Environment.Tiles.TileManager;

import Game.GUI.GamePanel;
import Game.GUI.ItemLabel;
import Game.GUI.StatLabel;
import Game.Mediators.CameraMediator;
import Game.Mediators.SettingsManager;

import GameObjects.Entities.EntityMediator;
import GameObjects.Entities.Player;
import GameObjects.Entities.PlayerMediator;
import GameObjects.Factories.ItemFactory;
import GameObjects.Items.Item;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static Game.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * One test for each thing the player can do, on the game that Game_2.initialize joins.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {
    private static Player player;
    private static Floor floor;

    /**
     * TestGame.start builds the game only once, so the player and floor cached here are the same
     * objects every test works on.
     */
    @BeforeAll
    static void startGame() throws Exception {
        start();
        player = PlayerMediator.getPlayer();
        floor = GameManager.getActiveFloor();
    }

    @Test
    @Order(1)
    void startPutsThePlayerInTheEntryRoomAndFillsTheWindow() throws Exception {
        Room entry = floor.getFacade().getEntryRoom();
        Point location = player.getLocation();
        // The player must be strictly inside the entry room and not on its border. For a room at
        // x=10 with width 6, only x from 11 to 14 passes.
        assertTrue(location.x > entry.x && location.x < entry.x + entry.width - 1
                && location.y > entry.y && location.y < entry.y + entry.height - 1);
        assertSame(player, floor.get(location).getFacade().getObjectContained());

        List<ItemLabel> labels = labels();
        assertFalse(player.getInventory().isEmpty());
        assertEquals(player.getInventory().size(), labels.size());
        for (ItemLabel label : labels) {
            assertTrue(player.getInventory().contains(label.getItem()));
            assertEquals(35, ((ImageIcon) label.getIcon()).getIconWidth());
        }
        // The bars and stat labels are read only after one GUI update and layout have run.
        settle();
        List<DataBar> bars = onEdt(() -> find(frame(), DataBar.class));
        assertEquals(player.getAttributes().getHP() + "/" + player.getAttributes().getMaxHP(), bars.get(0).getString());
        assertEquals(6, onEdt(() -> find(frame(), StatLabel.class)).size());
        assertEquals(new Dimension(1280, 800), frame().getSize());

        // TestGame.start deletes these files first, so reading them checks what this game start
        // wrote. There should be 200 lines of 160 map characters, and 84 lines that each hold one
        // item ID.
        List<String> map = Files.readAllLines(Path.of("maps/map1.txt"));
        assertEquals(200, map.size());
        assertTrue(map.stream().allMatch(line -> line.matches("[1DP.]{160}")));
        assertEquals(84, Files.readAllLines(Path.of("resources/itemIDs.txt")).stream().filter(l -> l.contains(" ID: ")).count());
    }

    @Test
    @Order(2)
    void movesOneTileOntoWalkableTilesAndTheCameraFollows() throws Exception {
        String[] moves = {"moveUp", "moveLeft", "moveDown", "moveRight"};
        Point[] changes = {new Point(0, -1), new Point(-1, 0), new Point(0, 1), new Point(1, 0)};
        // Copied because getLocation returns the player's own Point, which changes with every
        // move.
        Point start = new Point(player.getLocation());
        int open = -1;
        for (int k = 0; k < 4; k++) {
            Point target = new Point(start.x + changes[k].x, start.y + changes[k].y);
            boolean walkable = FloorManager.walkableAt(target, floor, false, false);
            act(moves[k]);
            assertEquals(walkable ? target : start, player.getLocation());
            if (walkable) {
                open = k;
                assertSame(player, floor.get(target).getFacade().getObjectContained());
                assertNull(floor.get(start).getFacade().getObjectContained());
                // (k + 2) % 4 picks the opposite move: up and down are 0 and 2, left and right are
                // 1 and 3. This puts the player back on start before the next direction is tried.
                act(moves[(k + 2) % 4]);
                assertEquals(start, player.getLocation());
            }
        }
        // open is the last direction that was walkable. The camera check below needs at least one.
        assertTrue(open >= 0);

        Thread.sleep(150);
        // Copied into a new Rectangle, so the snapshot keeps these values even if the camera
        // object is moved later.
        Rectangle before = onEdt(() -> new Rectangle(CameraMediator.getCurrentCamera()));
        // walk one way until something stops the player
        int steps = 0;
        // The loop is capped at 400 steps. It ends when a move leaves the player where it was.
        while (steps < 400) {
            Point last = new Point(player.getLocation());
            act(moves[open]);
            if (player.getLocation().equals(last)) break;
            steps++;
            assertFalse(floor.get(player.getLocation()).getFacade().isWall());
        }
        Point end = new Point(player.getLocation());
        assertTrue(steps > 0);
        assertFalse(FloorManager.walkableAt(new Point(end.x + changes[open].x, end.y + changes[open].y), floor, false, false));

        Thread.sleep(150);
        Rectangle after = onEdt(() -> new Rectangle(CameraMediator.getCurrentCamera()));
        int tileSize = TileManager.getTileSize();
        // The camera must have moved by the same tiles as the player, scaled by tile size. For
        // example, 5 tiles right at 32 px moves it 160 px right.
        assertEquals(new Point(before.x + (end.x - start.x) * tileSize, before.y + (end.y - start.y) * tileSize), after.getLocation());

        // Walking the same number of steps in the opposite direction brings the player back to
        // start for the later tests.
        for (int k = 0; k < steps; k++)
            act(moves[(open + 2) % 4]);
        assertEquals(start, player.getLocation());
    }

    @Test
    @Order(3)
    void fogDarkensTilesOutsideThePlayersRoomAndDiscoversIt() throws Exception {
        while (TileManager.getTileSize() > 4) act("zoomOut");
        // Zooming out to 4 px tiles first puts many rooms inside the camera, so one that is not
        // yet discovered can be found in view.
        Room here = RoomMediator.getRoomAt(floor, player.getLocation(), false);
        assertNotNull(here);
        assertTrue(Game_2.fogOfWar());

        // an undiscovered room in view, away from the player's
        Room other = onEdt(() -> {
            // The camera is centred on the player before searching. A room qualifies only if the
            // pixel at the centre of its centre tile lies inside the camera.
            CameraMediator.centerOn(player.getLocation());
            int tileSize = TileManager.getTileSize();
            for (Room room : floor.getFacade().getRooms())
                if (room != here && !room.isDiscovered() && CameraMediator.getCurrentCamera().contains(
                        (int) room.getCenterX() * tileSize + tileSize / 2, (int) room.getCenterY() * tileSize + tileSize / 2))
                    return room;
            return null;
        });
        Point far = new Point((int) other.getCenterX(), (int) other.getCenterY());
        // With fog on, an undiscovered tile is painted as brightened black. The player's own room
        // is discovered.
        assertEquals(Color.black.brighter().getRGB(), pixel(far));
        assertTrue(here.isDiscovered());
        assertFalse(other.isDiscovered());

        act("fogOfWar");
        assertFalse(Game_2.fogOfWar());
        // With fog off, the same tile is painted in its own color. Toggling fog again and zooming
        // back to 32 leaves the state that the next test starts from.
        assertEquals(floor.get(far).getFacade().getColor().getRGB(), pixel(far));
        act("fogOfWar");
        assertTrue(Game_2.fogOfWar());
        while (TileManager.getTileSize() < 32) act("zoomIn");
    }

    /** Paints the game panel as the camera sees it, and reads the centre of a tile. */
    private static int pixel(Point tile) throws Exception {
        // Renders the panel into an image the size of the camera, then reads one pixel. For tile
        // x=10 at 4 px with the camera's left edge at 20, x is 40 - 20 + 2 = 22.
        return onEdt(() -> {
            Camera camera = CameraMediator.getCurrentCamera();
            int tileSize = TileManager.getTileSize();
            BufferedImage image = new BufferedImage(camera.width, camera.height, BufferedImage.TYPE_INT_RGB);
            find(frame(), GamePanel.class).get(0).paintComponent(image.getGraphics());
            return image.getRGB(tile.x * tileSize - camera.getLeft() + tileSize / 2, tile.y * tileSize - camera.getTop() + tileSize / 2);
        });
    }

    @Test
    @Order(4)
    void zoomStepsByTwoWithinFourAndSixtySix() throws Exception {
        int size = TileManager.getTileSize();
        act("zoomIn");
        assertEquals(size + 2, TileManager.getTileSize());
        act("zoomOut");
        assertEquals(size, TileManager.getTileSize());
        // From 32 it takes 17 steps to reach 66, so 40 presses must stop at the upper limit. The
        // same holds going down to 4.
        for (int k = 0; k < 40; k++) act("zoomIn");
        assertEquals(66, TileManager.getTileSize());
        for (int k = 0; k < 40; k++) act("zoomOut");
        assertEquals(4, TileManager.getTileSize());
        while (TileManager.getTileSize() < size) act("zoomIn");
    }

    @Test
    @Order(5)
    void escapeSwitchesToTheSettingsCardAndBack() throws Exception {
        GamePanel gamePanel = onEdt(() -> find(frame(), GamePanel.class).get(0));
        act("settings");
        assertTrue(SettingsManager.getSettingsPanel().isVisible());
        assertFalse(gamePanel.isVisible());
        JComboBox<?> resolutions = find(SettingsManager.getSettingsPanel(), JComboBox.class).get(0);
        // The settings card holds a combo box with five resolutions.
        assertEquals(5, resolutions.getItemCount());
        act("settings");
        assertTrue(gamePanel.isVisible());
        assertFalse(SettingsManager.getSettingsPanel().isVisible());
    }

    @Test
    @Order(6)
    void addItemAddsWhatFitsAndRefusesWhatDoesNot() throws Exception {
        // Emptied first, so the single key-added item is the whole inventory.
        clearInventory();
        act("additem");
        assertEquals(1, player.getInventory().size());
        assertNotNull(labelOf(player.getInventory().get(0)));

        // stones until one no longer fits
        int size;
        // Stones are added until one is refused. The inventory then holds as much as it can.
        do {
            size = player.getInventory().size();
            Item stone = ItemFactory.getInstanceOfItemID(67);
            onEdt(() -> player.addItem(stone));
        } while (player.getInventory().size() > size);
        double capacity = EntityMediator.calculateMaxCapacity(player);
        assertTrue(player.getInventoryWeight() <= capacity);
        // The weight never goes over capacity, and the room left over is less than 0.75.
        assertTrue(player.getInventoryWeight() + 0.75 > capacity);
        assertEquals(player.getInventory().size(), labels().size());
    }

    @Test
    @Order(7)
    void itemViewEquipsConsumesAndDrops() throws Exception {
        clearInventory();
        Item sweater = ItemFactory.getInstanceOfItemID(6), shirt = ItemFactory.getInstanceOfItemID(7),
                shank = ItemFactory.getInstanceOfItemID(77), cherry = ItemFactory.getInstanceOfItemID(51),
                feather = ItemFactory.getInstanceOfItemID(82);
        onEdt(() -> {
            for (Item item : new Item[]{sweater, shirt, shank, cherry, feather}) player.addItem(item);
        });
        assertEquals(5, labels().size());
        // In the item view's BorderLayout, CENTER is Equip, Unequip or Consume, and EAST is Drop.
        JButton use = button(BorderLayout.CENTER), drop = button(BorderLayout.EAST);
        settle();
        // With nothing selected, both buttons are disabled.
        assertFalse(use.isEnabled());
        assertFalse(drop.isEnabled());

        press(cherry);
        List<String> texts = onEdt(() -> find(frame(), JLabel.class).stream().map(JLabel::getText).toList());
        assertTrue(texts.contains("Cherry"));
        assertTrue(texts.contains("Fill: 1.0   Weight: 0.1"));
        assertEquals("Consume", use.getText());
        assertTrue(drop.isEnabled());

        // The feather offers no use, so the centre button is blank and disabled, while Drop stays
        // enabled.
        press(feather);
        assertEquals("", use.getText());
        assertFalse(use.isEnabled());
        assertTrue(drop.isEnabled());

        press(sweater);
        assertEquals("Equip", use.getText());
        click(use);
        assertEquals("Unequip", use.getText());
        // Equipping the shirt while the sweater is worn takes the sweater off, because both fill
        // the torso slot. The shank is added next to the shirt.
        press(shirt);
        click(use);
        press(shank);
        click(use);
        assertTrue(player.getEquipment().contains(shirt));
        assertTrue(player.getEquipment().contains(shank));
        assertFalse(player.getEquipment().contains(sweater));
        // An equipped item's label is painted in this pale green.
        assertEquals(new Color(152, 251, 152), labelOf(shirt).getBackground());

        press(shirt);
        click(use);
        assertFalse(player.getEquipment().contains(shirt));
        assertTrue(player.getInventory().contains(shirt));

        press(cherry);
        click(use);
        assertFalse(player.getInventory().contains(cherry));
        assertNull(labelOf(cherry));

        press(shank);
        // Dropping the equipped shank takes it out of both the inventory and the equipment. Its
        // label goes too, and with nothing selected Drop is disabled again.
        click(drop);
        assertFalse(player.getInventory().contains(shank));
        assertFalse(player.getEquipment().contains(shank));
        assertNull(labelOf(shank));
        assertFalse(drop.isEnabled());
    }

    @Test
    @Order(8)
    void attackDamageIsPrintedAndAWeaponRaisesIt() throws Exception {
        clearInventory();
        // Emptied first, so the bare number is the damage with no weapon equipped.
        int bare = printedDamage();
        assertEquals(EntityMediator.calculateAttackDamage(player), bare);

        Item sword = ItemFactory.getInstanceOfItemID(76);
        onEdt(() -> player.addItem(sword));
        press(sword);
        click(button(BorderLayout.CENTER));
        assertTrue(printedDamage() > bare);
    }

    private static int printedDamage() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The "dev" action prints the damage, so standard output is caught in a buffer and
        // restored in finally even if the action throws.
        System.setOut(new PrintStream(printed, true));
        try { act("dev"); }
        finally { System.setOut(out); }
        // Trimmed before parsing to remove the line ending that was printed.
        return Integer.parseInt(printed.toString().trim());
    }
}
