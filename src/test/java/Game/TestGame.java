package Game;

import Game.GUI.ComponentManager;
import Game.GUI.ItemLabel;

import GameObjects.Items.Item;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Starts the game once for the whole test run, through Game_2.initialize on the event thread, and
 * drives it the way a player does: key actions, presses on item labels and the item view's buttons.
 */
public class TestGame {
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (!started) {
            // so that the start test sees the files this start writes
            Files.deleteIfExists(Path.of("maps/map1.txt"));
            Files.deleteIfExists(Path.of("resources/itemIDs.txt"));
            SwingUtilities.invokeAndWait(Game_2::initialize);
            started = true;
        }
    }

    public static <T> T onEdt(Callable<T> callable) throws Exception {
        List<T> result = new ArrayList<>();
        List<Exception> failure = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try { result.add(callable.call()); }
            catch (Exception e) { failure.add(e); }
        });
        if (!failure.isEmpty()) throw failure.get(0);
        return result.get(0);
    }

    public static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    /** Runs the action that KeyBinder put under this name, as its key would. */
    public static void act(String name) throws Exception {
        onEdt(() -> {
            JPanel panel = ComponentManager.getPanel();
            panel.getActionMap().get(name).actionPerformed(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, name));
        });
    }

    /** One timer tick's GUI update, then the layout it asked for. */
    public static void settle() throws Exception {
        onEdt(ComponentManager::update);
        onEdt(() -> {});
    }

    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : root.getComponents()) {
            if (type.isInstance(component)) found.add(type.cast(component));
            if (component instanceof Container) found.addAll(find((Container) component, type));
        }
        return found;
    }

    public static Window frame() {
        return SwingUtilities.getWindowAncestor(ComponentManager.getPanel());
    }

    public static List<ItemLabel> labels() throws Exception {
        return onEdt(() -> find(frame(), ItemLabel.class));
    }

    public static ItemLabel labelOf(Item item) throws Exception {
        for (ItemLabel label : labels())
            if (label.getItem() == item) return label;
        return null;
    }

    public static void press(Item item) throws Exception {
        settle();
        ItemLabel label = labelOf(item);
        onEdt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        settle();
    }

    /** The item view's buttons: Equip / Unequip / Consume in the centre, Drop on the right. */
    public static JButton button(String place) throws Exception {
        return onEdt(() -> {
            for (JButton button : find(frame(), JButton.class))
                if (button.getParent().getLayout() instanceof BorderLayout
                        && place.equals(((BorderLayout) button.getParent().getLayout()).getConstraints(button)))
                    return button;
            return null;
        });
    }

    public static void click(JButton button) throws Exception {
        onEdt(() -> button.doClick());
        settle();
    }

    /** Drops every item through the item view, leaving nothing selected. */
    public static void clearInventory() throws Exception {
        for (ItemLabel label : labels()) {
            press(label.getItem());
            click(button(BorderLayout.EAST));
        }
    }
}
