package Game;

import Game.GUI.ComponentManager;
import Game.Mediators.CameraMediator;
import Game.Mediators.KeyBinder;

import GameObjects.Entities.PlayerMediator;
import GameObjects.Factories.ItemFactory;

import java.awt.event.ActionEvent;
import java.util.Random;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Game_2 {
    /**
     * Fog of war starts enabled; ToggleAction("fog") flips it.
     */
    private static boolean fow = true;

    public static boolean fogOfWar(){
        return fow;
    }

    /**
     * Starts the game on the Swing event thread, so no paint comes before the camera exists.
     */
    public static void main(String[] args){
        SwingUtilities.invokeLater(Game_2::initialize);
    }

    static void initialize(){
        // initialize class data and components
        GameManager.initialize();
        ItemFactory.initializeImages("resources/item_images");
        ItemFactory.initializeItems();
        PlayerMediator.initialize();
        ComponentManager.initialize();
        CameraMediator.initialize();
        JPanel panel = ComponentManager.getPanel(); // get a reference for this classes use only
        // Swing Timer fires on the event dispatch thread about every 60 ms. Each tick requests a
        // repaint, then updates GUI and camera.
        Timer timer = new Timer(60, e -> { //The ActionListener is defined by a lambda expression
            panel.repaint(); // repaint the panel
            update();
        });
        KeyBinder.bindKeysToPanel(panel); // sets key bindings
        // Focus is requested after bindings are set so key input reaches the panel.
        panel.requestFocus();
        timer.start(); // start simulation

        // give the player the starting items
        Random random = new Random(System.nanoTime());
        // Starting items are added only after PlayerMediator and ItemFactory are initialized,
        // since both are used here. Four IDs from 47–65, duplicates possible, then ID 1, one of
        // 8–14, one of 33–43 and one of 74–77.
        for (int i=0; i<4; i++)
            PlayerMediator.getPlayer().addItem(ItemFactory.getInstanceOfItemID(47+random.nextInt(19)));
        PlayerMediator.getPlayer().addItem(ItemFactory.getInstanceOfItemID(1));
        PlayerMediator.getPlayer().addItem(ItemFactory.getInstanceOfItemID(8+random.nextInt(7)));
        PlayerMediator.getPlayer().addItem(ItemFactory.getInstanceOfItemID(33+random.nextInt(11)));
        PlayerMediator.getPlayer().addItem(ItemFactory.getInstanceOfItemID(74+random.nextInt(4)));
        ItemFactory.writeIDsToTXT(); // write the item ID mapping to a text file
    }

    /** Called within timer.
     *
     */
    private static void update(){
        // Update GUI every tick
        ComponentManager.update();
        CameraMediator.centerOn(PlayerMediator.getPlayer().getLocation());
    }


    /** Simple action for toggling values (like fog of war).
     *
     */
    public static class ToggleAction extends AbstractAction {
        private String id;

        public ToggleAction(String id){
            this.id = id;
        }

        public void actionPerformed(ActionEvent e) {
            // Unknown ids do nothing.
            switch(id){
                case "fog":
                    fow = !fow;
                    break;
            }
        }
    }
}
