/*
 * Registers the game's keyboard controls on a panel through Swing's input and action maps, pairing
 * each key with an action object. The bindings use WHEN_IN_FOCUSED_WINDOW, so they fire whenever
 * the panel's window has focus, not only when the panel itself does.
 */
package Game;

import Environment.Tiles.TileManager;

import Game.GUI.ComponentManager;

import GameObjects.Entities.PlayerMediator;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/** Focused manager for inputs and key-bindings.
 *
 */
class InputManager {
    static void bindKeysToPanel(JPanel panel){
        initializeKeyBindings(panel);
    }

    /** Creates all the javax key bindings specific to this game.
     *
     */
    private static void initializeKeyBindings(JPanel panel) {
        // Each binding takes two steps: the input map ties a KeyStroke to a string name, and the
        // action map ties that name to an action; the two names must match exactly, or the key
        // does nothing.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("X"), "quit");
        panel.getActionMap().put("quit", new ExitAction());
        // Movement deltas are one tile in screen coordinates, so W uses y minus one to move up.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("W"), "moveUp");
        panel.getActionMap().put("moveUp", new PlayerMediator.MovementAction(new Point(0, -1)));
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("A"), "moveLeft");
        panel.getActionMap().put("moveLeft", new PlayerMediator.MovementAction(new Point(-1, 0)));
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("S"), "moveDown");
        panel.getActionMap().put("moveDown", new PlayerMediator.MovementAction(new Point(0, 1)));
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("D"), "moveRight");
        panel.getActionMap().put("moveRight", new PlayerMediator.MovementAction(new Point(1, 0)));
        // ADD is the numeric keypad plus key, while zoom out is bound to PAUSE.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ADD"), "zoomIn");
        panel.getActionMap().put("zoomIn", new TileManager.ZoomAction(true));
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("PAUSE"), "zoomOut");
        panel.getActionMap().put("zoomOut", new TileManager.ZoomAction(false));
        // F flips Game_2's shared fog flag; the strings passed to ToggleAction and GUIAction
        // select what each one does.
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F"), "fogOfWar");
        panel.getActionMap().put("fogOfWar", new Game_2.ToggleAction("fog"));
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "settings");
        panel.getActionMap().put("settings", new ComponentManager.GUIAction("settings"));
        panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("I"), "additem");
        panel.getActionMap().put("additem", new ComponentManager.GUIAction("additem"));
    }

    private static class ExitAction extends AbstractAction {
        public void actionPerformed(ActionEvent e)
        {
            // Ends the whole JVM with exit status 1 as soon as X is pressed.
            System.exit(1);
        }
    }
}
