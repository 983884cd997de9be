/*
 * Wires keystrokes to actions on a given panel through Swing's input and action maps: quitting,
 * movement in four directions, zoom, a fog-of-war toggle and three GUI commands. bindKeysToPanel
 * is the only public entry point. Each call builds fresh action objects, so every panel bound gets
 * its own instances.
 */
package Game.Mediators;

import Environment.Tiles.TileManager;

import Game.GUI.ComponentManager;
import Game.Game_2;

import GameObjects.Entities.PlayerMediator;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class KeyBinder {
    public KeyBinder() {}

    public static void bindKeysToPanel(JPanel panel) {
        initializeKeyBindings(panel);
    }

    /**
     * Putting a name that already exists replaces the earlier entry rather than adding a second
     * one.
     */
    private static void initializeKeyBindings(final JPanel panel) {
        // The keys fire whenever the panel's window has focus, even if the panel itself does not.
        // Each InputMap name must match its ActionMap key exactly.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("X"), "quit");
        panel.getActionMap().put("quit", new ExitAction());

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("W"), "moveUp");
        // Each movement action carries a unit offset in tile indices, with y growing downward, so
        // W is (0, -1) and D is (1, 0).
        panel.getActionMap().put("moveUp", new PlayerMediator.MovementAction(new Point(0, -1)));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("A"), "moveLeft");
        panel.getActionMap().put("moveLeft", new PlayerMediator.MovementAction(new Point(-1, 0)));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("S"), "moveDown");
        panel.getActionMap().put("moveDown", new PlayerMediator.MovementAction(new Point(0, 1)));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("D"), "moveRight");
        panel.getActionMap().put("moveRight", new PlayerMediator.MovementAction(new Point(1, 0)));

        // "ADD" and "MULTIPLY" are the numeric keypad plus and asterisk keys, so the main
        // keyboard's plus key does not zoom.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ADD"), "zoomIn");
        panel.getActionMap().put("zoomIn", new TileManager.ZoomAction(true));

        // Zoom out is on the Pause key, not keypad minus.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("PAUSE"), "zoomOut");
        panel.getActionMap().put("zoomOut", new TileManager.ZoomAction(false));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F"), "fogOfWar");
        panel.getActionMap().put("fogOfWar", new Game_2.ToggleAction("fog"));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "settings");
        panel.getActionMap().put("settings", new ComponentManager.GUIAction("settings"));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("I"), "additem");
        panel.getActionMap().put("additem", new ComponentManager.GUIAction("additem"));

        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("MULTIPLY"), "dev");
        panel.getActionMap().put("dev", new ComponentManager.GUIAction("dev"));
    }

    private static class ExitAction extends AbstractAction {
        private ExitAction() {
        }

        public void actionPerformed(ActionEvent e) {
            // Ends the whole JVM at once with exit status 1.
            System.exit(1);
        }
    }
}
