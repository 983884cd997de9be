/*
 * Builds the game window and keeps its widgets in step with the player's state. initialize()
 * creates a card-layout display area holding the game and settings panels, a bottom strip with
 * abilities and stats panels, and an inventory panel on the east, then shows the frame and calls
 * update() once. Clicking an item label stores that item in the shared selectedItem field.
 * update() then redraws the HP and FO bars, recolours the item grid and rewrites the item view.
 * The use and drop buttons act on selectedItem against the player's inventory and equipment.
 * initialize() must run before update() or addItemToGrid(), because both use the labels, buttons
 * and bars it creates.
 */
package Game.GUI;

import Game.DataBar;
import Game.Mediators.KeyBinder;
import Game.Mediators.SettingsManager;

import GameObjects.Entities.Composition.Attributes;
import GameObjects.Entities.Composition.Equips;
import GameObjects.Entities.EntityMediator;
import GameObjects.Entities.Player;
import GameObjects.Entities.PlayerMediator;
import GameObjects.Factories.ItemFactory;
import GameObjects.Items.Apparel;
import GameObjects.Items.Food;
import GameObjects.Items.Ingredient;
import GameObjects.Items.Item;
import GameObjects.Items.Weapon;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;

/**
 * All state lives in static fields, so every method and listener reads and writes the same panels,
 * labels and selectedItem.
 */
public class ComponentManager
{
    /**
     * A quarter of the frame height, set in initialize(); for RES1 this is 800 * 0.25 = 200.
     */
    private static int quarterHeight;
    /**
     * Three fifths of the frame width; for RES1 this is 1280 * 0.60 = 768. The side panels use the
     * width left over after this and a further third of it: 1280 - (768 + 256) = 256.
     */
    private static int threeFifthsWidth;
    private static Dimension resolution;
    private static GamePanel gamePanel;
    private static JPanel inventoryPanel;
    private static JPanel statsPanel;
    private static JPanel abilitiesPanel;
    private static JPanel graphicalDisplayPanel;

    /**
     * Fixed window sizes. initialize() uses RES1 for the frame and RES4 as the display panel's
     * preferred size.
     */
    public enum Resolution
    {
        RES1(new Dimension(1280, 800)),  //16:10
        RES2(new Dimension(1440, 900)),  //16:10
        RES3(new Dimension(1024, 576)),  //16:9
        RES4(new Dimension(1366, 768)),  //16:9
        RES5(new Dimension(1920, 1080)); //16:9

        private Dimension value;

        Resolution(Dimension dimension)
        {
            this.value = dimension;
        }

        public Dimension getValue()
        {
            return this.value;
        }
    }

    /**
     * Holds one ItemLabel per inventory item. The listeners cast every child to ItemLabel, so
     * nothing else may be added here. FlowLayout places the labels in the order they were added,
     * wrapping at the panel width.
     */
    private static JPanel gridContainer = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private static Container bottomContainer;
    private static DataBar healthBar, focusBar;
    private static JButton useButton, dropButton;
    private static JLabel itemNameLabel, vLabel, carryWeightLabel;
    /**
     * The item shown in the item view, or null when nothing is selected. Item label presses set
     * it; presses on the shared panels, consuming and dropping clear it.
     */
    private static Item selectedItem;
    //variables end

    private static final Color EQUIPPED_COLOR = new Color(152, 251, 152);
    /**
     * Color.brighter() divides each channel by 0.7 and caps it at 255, so (152, 251, 152) becomes
     * (217, 255, 217).
     */
    private static final Color EQUIPPED_SELECTED_COLOR = new Color(EQUIPPED_COLOR.brighter().getRed(), EQUIPPED_COLOR.brighter().getGreen(), EQUIPPED_COLOR.brighter().getBlue());

    /**
     * If a named font is not installed, Java substitutes a default font rather than failing.
     */
    private static final Font TITLE_FONT = new Font("Bookman Old Style", Font.BOLD, 26);
    private static final Font BODY_FONT = new Font("Cinzel", Font.PLAIN, 20);
    private static final Font SMALL_FONT = new Font("Candara", Font.BOLD, 16);
    //constants end

    private static MouseListener mouseListener = new MouseListener()
    {
        @Override
        public void mouseClicked(MouseEvent e)
        {

        }

        @Override
        public void mousePressed(MouseEvent e)
        {
            // Any press on a panel that registers this listener clears the selection. Swing sends
            // the press to the deepest component that has mouse listeners, so a press on an item
            // label reaches that label's own listener instead. The view only changes when update()
            // next runs.
            selectedItem = null;
        }

        @Override
        public void mouseReleased(MouseEvent e)
        {

        }

        @Override
        public void mouseEntered(MouseEvent e)
        {

        }

        @Override
        public void mouseExited(MouseEvent e)
        {

        }
    };

    /**
     * Handles the use button by branching on its current text, which updateItemView() sets from
     * the class of the selected item. The button is enabled only while an item is selected.
     */
    private static ActionListener useListener = e  ->
    {
        Player player = PlayerMediator.getPlayer();
        Equips equips = player.getEquipment();

        // Weapon and Apparel items show "Equip" or "Unequip", and Food shows "Consume".
        // Ingredients leave the text empty, which matches no case.
        switch(((JButton) e.getSource()).getText())
        {
            case "Equip":
            case "Unequip":
                // Equips only items not already worn, so pressing Equip twice does not add an item
                // twice.
                if(((JButton) e.getSource()).getText().equalsIgnoreCase("Equip") && !equips.contains(selectedItem))
                {
                    // The slot is inferred from words in the lowercased name, and weapons are
                    // matched by type. The else-if chain frees only the first occupied slot that
                    // matches; for example, "Iron Helmet" with a head item worn runs
                    // unequipHead(). If no matching slot is occupied, the item is simply added.
                    String lowerName = selectedItem.getName().toLowerCase();

                    // this code is gross, need to refactor
                    if(equips.isTorsoEquipped() && (lowerName.contains("chestplate") || lowerName.contains("sweater") || lowerName.contains("shirt")))
                        equips.unequipTorso();
                    else if(equips.isWeaponEquipped() && Weapon.class.isInstance(selectedItem))
                        equips.unequipWeapon();
                    else if(equips.isFeetEquipped() && (lowerName.contains("boots") || lowerName.contains("sneakers") || lowerName.contains("shoes")))
                        equips.unequipFeet();
                    else if(equips.isShieldEquipped() && (lowerName.contains("shield") || lowerName.contains("buckler")))
                        equips.unequipShield();
                    else if(equips.isHeadEquipped() && (lowerName.contains("helmet") || lowerName.contains("cap")))
                        equips.unequipHead();
                    else if(equips.isNeckEquipped() && (lowerName.contains("necklace") || lowerName.contains("medallion") || lowerName.contains("amulet")))
                        equips.unequipNeck();

                    // Runs whether or not a slot was freed above.
                    equips.add(selectedItem);
                }
                else if( ((JButton) e.getSource()).getText().equalsIgnoreCase("Unequip"))
                {
                    // After removal, the matching label turns LIGHT_GRAY, the colour mousePressed
                    // gives a selected, unworn item, because the item stays selected.
                    equips.remove(selectedItem);

                    for(Component component : gridContainer.getComponents())
                    {
                        Item item = ((ItemLabel) component).getItem();
                        if(item.equals(selectedItem))
                            if(!equips.contains(item)) component.setBackground(Color.LIGHT_GRAY);
                    }
                }

                break;
            case "Consume":
                // Removes the item from the inventory and then deletes its label. The loop stops
                // at the first equal item, so only one label goes even if equal items repeat.
                player.getInventory().remove(selectedItem);

                for(Component component : gridContainer.getComponents())
                    if(((ItemLabel) component).getItem().equals(selectedItem))
                    {
                        gridContainer.remove(component);
                        break;
                    }

                selectedItem = null;
                break;
        }
    };

    /**
     * Removes the item from both the inventory and the equipment, so dropping a worn item also
     * takes it off, then deletes its first matching label and clears the selection.
     */
    private static ActionListener dropListener = e ->
    {
        Player player = PlayerMediator.getPlayer();
        
        player.getInventory().remove(selectedItem);
        player.getEquipment().remove(selectedItem);

        for(Component component : gridContainer.getComponents())
            if(((ItemLabel) component).getItem().equals(selectedItem))
            {
                gridContainer.remove(component);
                break;
            }

        selectedItem = null;
    };

    /**
     * The build order matters. UIManager defaults must be set before the components that read them
     * are created. The panels must exist before initializeContainers() and initializeFrame() place
     * them. The display panel needs its CardLayout before initializeFrame() casts its layout, and
     * update() needs the bars and labels built above.
     */
    public static void initialize()
    {
        // Configure UIManager settings(font, colors, etc) using UIDefaults
        UIManager.put("ProgressBar.selectionBackground", Color.black);
        UIManager.put("ProgressBar.selectionForeground", Color.black);
        UIManager.put("ProgressBar.font", new Font("Bookman Old Style", Font.BOLD, 14));
        UIManager.put("TextPane.font", new Font("Bookman Old Style", Font.ITALIC, 14));
        // Alpha 86 of 255 gives the selected-button colour about 34% opacity.
        UIManager.put("Button.select", new Color(Color.LIGHT_GRAY.getRed(), Color.LIGHT_GRAY.getGreen(), Color.LIGHT_GRAY.getBlue(), 86));

        resolution = Resolution.RES1.getValue();

        quarterHeight = (int) (resolution.getHeight() * 0.25);
        threeFifthsWidth = (int) (resolution.width * 0.60);

        graphicalDisplayPanel = new JPanel();
        graphicalDisplayPanel.setPreferredSize(Resolution.RES4.getValue());
        
        initializeGamePanel();
        initializeInventoryPanel();
        initializeAbilitiesPanel();
        initializeStatsPanel();
        initializeContainers();   //places the stats and abilities panels in the bottom container
        
        graphicalDisplayPanel.setLayout(new CardLayout());
        initializeFrame();
        // Fills the bars from the player's attributes. With no item selected, it also blanks and
        // disables the item view buttons.
        update();
        
        System.out.println("Component Manager initialized");
    }

    private static void initializeInventoryPanel()
    {
        carryWeightLabel = new JLabel();
        // Uses the same leftover side width as the other side panels: 256 pixels at RES1.
        carryWeightLabel.setPreferredSize(new Dimension((int) (resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth / 3))), 32));
        carryWeightLabel.setHorizontalAlignment(SwingConstants.LEFT);
        carryWeightLabel.setFont(new Font("Bookman Old Style", Font.PLAIN, 18));

        //inventory panel stuff
        useButton = new JButton();
        dropButton = new JButton();
        itemNameLabel = new JLabel();
        itemNameLabel.setForeground(Color.black);

        // Both buttons start disabled with no text until an item is selected.
        formatInventoryButton(useButton, new Dimension(70, 40));
        formatInventoryButton(dropButton, new Dimension(100, 40));

        dropButton.addActionListener(dropListener);
        useButton.addActionListener(useListener);

        Image bgImage = null;
        // If the image fails to load, the stack trace is printed and bgImage stays null.
        try { bgImage = ImageIO.read(new File("resources/invPanelBG.jpg")); }
        catch(IOException e) { e.printStackTrace(); }

        //end inventory panel stuff

        Dimension dim = new Dimension((int) (resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth / 3))), quarterHeight);
        Player player = PlayerMediator.getPlayer();
        JLabel invLabel = new JLabel("Inventory");  //inventory label
        invLabel.setPreferredSize(new Dimension(200, 55));
        invLabel.setBackground(Color.LIGHT_GRAY);
        invLabel.setForeground(Color.black);
        invLabel.setFont(TITLE_FONT);
        invLabel.setHorizontalAlignment(SwingConstants.CENTER);

        inventoryPanel = new JPanel(new BorderLayout());
        inventoryPanel.setBackground(ColorUIResource.GRAY);
        inventoryPanel.setForeground(ColorUIResource.GRAY);
        inventoryPanel.setPreferredSize(dim);
        inventoryPanel.addMouseListener(mouseListener);

        inventoryPanel.add(invLabel, BorderLayout.NORTH);
        // Anonymous classes can only capture effectively final locals, and bgImage is reassigned
        // inside the try block.
        Image finalBgImage = bgImage; //for use in annonymous inner class
        JPanel itemViewPanel = new JPanel(new BorderLayout()) { //add background image to itemViewPanel
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                Graphics2D g2d = (Graphics2D) g;
                // Draws the background image at 40% opacity over the normal fill. Full opacity is
                // restored afterwards so the composite does not carry into later drawing with the
                // same Graphics.
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
                g2d.drawImage(finalBgImage, 0, 0, null);
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
            }
        };
        itemViewPanel.setPreferredSize(new Dimension(190, 175));
        itemViewPanel.setBackground(Color.GRAY);
        itemViewPanel.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 5));

        JPanel itemGrid = new JPanel(new BorderLayout());
        JPanel actionPanel = new JPanel(new BorderLayout());
        
        //panel for item inventory
        gridContainer.addMouseListener(mouseListener);
        gridContainer.setBackground(Color.LIGHT_GRAY);
        gridContainer.setForeground(Color.black);
        gridContainer.setPreferredSize(new Dimension(inventoryPanel.getWidth(), 400));
        
        GridBagConstraints itemGridConstraints = new GridBagConstraints();
        itemGridConstraints.gridx = 0;
        itemGridConstraints.gridy = 0;
        itemGridConstraints.insets = new Insets(6, 4, 6, 4);
        vLabel = new JLabel();
        
        // Builds one label per item already in the inventory, in inventory order.
        for(int i = 0; i < player.getInventory().size(); ++i)
        {
            addItemToGrid(player.getInventory().get(i));
        }

        actionPanel.add(useButton, BorderLayout.CENTER);
        actionPanel.add(dropButton, BorderLayout.EAST);

        itemNameLabel.addMouseListener(mouseListener);
        itemNameLabel.setFont(BODY_FONT);
        itemNameLabel.setHorizontalAlignment(SwingConstants.CENTER);

        itemViewPanel.add(itemNameLabel, BorderLayout.NORTH);
        itemViewPanel.add(vLabel, BorderLayout.SOUTH);
        itemViewPanel.add(actionPanel, BorderLayout.CENTER);

        itemGrid.add(gridContainer, BorderLayout.CENTER);
        itemGrid.add(itemViewPanel, BorderLayout.SOUTH);

        inventoryPanel.add(itemGrid, BorderLayout.CENTER);
        inventoryPanel.add(carryWeightLabel, BorderLayout.SOUTH);
    }

    /**
     * Gives both inventory buttons the same look. They stay disabled until updateItemView() finds
     * a selected item.
     */
    private static void formatInventoryButton(JButton button, Dimension dimension)
    {
        button.setFont(BODY_FONT);
        button.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 4));
        button.setPreferredSize(dimension);
        button.setBackground(Color.GRAY);
        button.setRolloverEnabled(false);
        button.setEnabled(false);
        button.setFocusPainted(false);
    }

    /**
     * The attribute numbers are baked into the label text when the panel is built. update()
     * refreshes only the HP and FO bars, not these labels.
     */
    private static void initializeStatsPanel()  //no cast / icons so far
    {
        Dimension dim = new Dimension((int) (resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth / 3))), quarterHeight);

        statsPanel = new JPanel(new BorderLayout());
        statsPanel.setBackground(Color.GRAY.darker());
        statsPanel.setPreferredSize(dim);
        statsPanel.addMouseListener(mouseListener);

        Player player = PlayerMediator.getPlayer();

        JPanel healthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); //for HP bar and word
        JPanel focusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); //panel for FO bar
        JPanel statsSec = new JPanel(new GridBagLayout());
        JPanel attributeSection = new JPanel(new FlowLayout(FlowLayout.LEFT));

        Attributes attr = player.getAttributes();
        StatLabel strengthLabel = new StatLabel(" STR  " + attr.getStrength() + " ");
        StatLabel dexterityLabel = new StatLabel(" DEX  " + attr.getDexterity() + " ");
        StatLabel constitutionLabel = new StatLabel(" CON  " + attr.getConstitution() + " ");
        StatLabel intellectLabel = new StatLabel(" INT  " + attr.getIntellect() + " ");
        StatLabel wisdomLabel = new StatLabel(" WIS  " + attr.getWisdom() + " ");
        StatLabel speedLabel = new StatLabel(" SPD  " + attr.getSpeed() + " ");

        healthBar = new DataBar("HP", 100, new Dimension(180, 25), Color.red.darker());
        focusBar = new DataBar("FO", 125, new Dimension(180, 25), Color.yellow);

        JPanel barContainer = new JPanel(new BorderLayout(4, 8));
        barContainer.setPreferredSize(new Dimension((int) (resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth / 3))), 65));
        barContainer.setBackground(Color.gray.darker());

        attributeSection.setBackground(Color.gray.darker());

        JLabel hpLabel = new JLabel("HP"); //hp and fo labels attached to left sides of bars
        hpLabel.setFont(SMALL_FONT);

        healthBar.setBorder(new EmptyBorder(6, 0, 0, 12));
        focusBar.setBorder(new EmptyBorder(6, 0, 0, 12));
        hpLabel.setBorder(new EmptyBorder(8, 12, 0, 12));

        healthPanel.add(hpLabel); //set up hp bar panel
        healthPanel.add(healthBar);

        JLabel foLabel = new JLabel("FO");
        foLabel.setFont(SMALL_FONT);
        foLabel.setBorder(new EmptyBorder(8, 12, 0, 12));
        focusPanel.add(foLabel);
        focusPanel.add(focusBar);

        healthPanel.setBackground(Color.gray.darker());
        focusPanel.setBackground(Color.gray.darker());

        barContainer.add(healthPanel, BorderLayout.NORTH);
        barContainer.add(focusPanel, BorderLayout.SOUTH);

        statsPanel.add(barContainer, BorderLayout.NORTH);

        // Lays out two columns of three rows, anchored west so labels line up on the left: STR,
        // SPD, CON in column 0 and INT, WIS, DEX in column 1.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        statsSec.setBackground(Color.gray.darker());
        gbc.gridy = 0;
        gbc.gridx = 0;
        statsSec.add(strengthLabel, gbc);
        gbc.gridy = 1;
        statsSec.add(speedLabel, gbc);
        gbc.gridy = 2;
        statsSec.add(constitutionLabel, gbc);

        gbc.gridx = 1;
        gbc.gridy = 0;
        statsSec.add(intellectLabel, gbc);
        gbc.gridy = 1;
        statsSec.add(wisdomLabel, gbc);
        gbc.gridy = 2;
        statsSec.add(dexterityLabel, gbc);

        attributeSection.add(statsSec);
        statsPanel.add(attributeSection, BorderLayout.CENTER);
    }

    private static void initializeAbilitiesPanel()  //no cast and partially structured, no icons
    {
        abilitiesPanel = new JPanel();
        abilitiesPanel.setBackground(Color.GRAY);
        // At RES1 this is 768 by 200 * 0.30 = 60 pixels.
        abilitiesPanel.setPreferredSize(new Dimension(threeFifthsWidth, (int) (quarterHeight * 0.30)));
        abilitiesPanel.addMouseListener(mouseListener);
    }

    private static void initializeContainers()
    {
        Container sideContainer = new JPanel();
        // An empty filler panel for the west side, 768 by 150 at RES1.
        sideContainer.setPreferredSize(new Dimension(threeFifthsWidth, (int) (quarterHeight * 0.75)));
        sideContainer.setBackground(Color.GRAY);
        sideContainer.setLayout(new BorderLayout(4, 0));

        bottomContainer = new JPanel();
        // Spans the full width, 1280 by 200 * 0.75 = 150 at RES1.
        bottomContainer.setPreferredSize(new Dimension((int) resolution.getWidth(), (int) (quarterHeight * 0.75)));
        bottomContainer.setBackground(Color.GRAY);
        bottomContainer.setLayout(new BorderLayout(0, 4));

        // The string names are the BorderLayout region constraints, so stats go right, abilities
        // centre and the filler left.
        bottomContainer.add("East", statsPanel);
        bottomContainer.add("Center", abilitiesPanel);
        bottomContainer.add("West", sideContainer);
    }

    private static void initializeGamePanel()
    {
        gamePanel = new GamePanel();
        // Fills the height above the bottom quarter: 1280 by 800 - 200 = 600 at RES1.
        gamePanel.setPreferredSize(new Dimension((int) resolution.getWidth(), (int) resolution.getHeight() - quarterHeight));
        gamePanel.setDoubleBuffered(true);
        gamePanel.setBackground(ColorUIResource.BLACK.brighter());
        gamePanel.addMouseListener(mouseListener);
    }

    /**
     * Creates the only frame in this code and fills it. The settings panel must be built before it
     * is added as the second card. The game card is added first, so CardLayout.next() switches
     * back and forth between the two.
     */
    private static void initializeFrame()
    {
        JFrame frame = new JFrame();

        try {
            frame.setIconImage(ImageIO.read(new File("resources/campfire1.png")));
        } catch(IOException e) {
            e.printStackTrace();
            System.err.println("FAILED TO SET APP ICON");
        }

        frame.setBackground(ColorUIResource.BLACK.brighter());

        // pack() uses this explicit preferred size, and resizing is turned off, so the window
        // keeps its resolution.
        frame.setPreferredSize(resolution);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new BorderLayout());

        //add components to panel content
        Container contentPane = frame.getContentPane();

        SettingsManager.initializeSettings();  //set up settings panel
        
        graphicalDisplayPanel.add(gamePanel, "game");
        graphicalDisplayPanel.add(SettingsManager.getSettingsPanel(), "settings");

        contentPane.add(graphicalDisplayPanel, BorderLayout.CENTER);
        contentPane.add(bottomContainer, BorderLayout.SOUTH);
        contentPane.add(inventoryPanel, BorderLayout.EAST);

        CardLayout cardLayout = (CardLayout) graphicalDisplayPanel.getLayout();
        
        cardLayout.show(graphicalDisplayPanel, "game");

        // Lays out the card container right away so the shown card is sized before the frame is
        // packed.
        cardLayout.layoutContainer(graphicalDisplayPanel);

        frame.pack();
        // A null reference component centres the window on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * The public refresh entry point. It reads the player's current HP, FO, inventory weight,
     * equipment and selection, so callers run it after any change they want shown.
     */
    public static void update()
    {
        Attributes attr = PlayerMediator.getPlayer().getAttributes();

        healthBar.update(attr.getHP(), attr.getMaxHP());
        focusBar.update(attr.getFO(), attr.getMaxFO());

        updateInventoryGrid();
        updateItemView();
    }

    /**
     * Sets the item view from selectedItem. Branches compare exact classes with getClass().
     * Weapon, Apparel and Food get a labelled value and a use action; Ingredient shows only weight
     * and disables the use button.
     */
    private static void updateItemView()
    {
        Player player = PlayerMediator.getPlayer();
        Equips equips = player.getEquipment();
        
        if(selectedItem == null)
        {
            useButton.setText("");
            dropButton.setEnabled(false);
            useButton.setEnabled(false);
            itemNameLabel.setText("");
            dropButton.setText("");
            vLabel.setText("");

            return;
        }

        useButton.setEnabled(true);
        dropButton.setEnabled(true);
        if(selectedItem.getClass().equals(Weapon.class))
        {
            vLabel.setText("Threat: " + selectedItem.getValue() + "   Weight: " + selectedItem.getWeight());
            useButton.setText(equips.contains(selectedItem) ? "Unequip" : "Equip");
        }
        else if(selectedItem.getClass().equals(Apparel.class))
        {
            vLabel.setText("Armor: " + selectedItem.getValue() + "   Weight: " + selectedItem.getWeight());
            useButton.setText(equips.contains(selectedItem) ? "Unequip" : "Equip");
        }
        else if(selectedItem.getClass().equals(Food.class))
        {
            vLabel.setText("Fill: " + selectedItem.getValue() + "   Weight: " + selectedItem.getWeight());
            useButton.setText("Consume");
        }
        else if(selectedItem.getClass().equals(Ingredient.class))
        {
            vLabel.setText("Weight: " + selectedItem.getWeight());
            useButton.setText("");
            useButton.setEnabled(false);
        }
    }

    private static void updateInventoryGrid()
    {
        // The ".##" pattern prints at most two decimals and no forced leading zero; for example
        // 0.25 prints as ".25" and 3.0 as "3".
        DecimalFormat format = new DecimalFormat(".##");
        Player player = PlayerMediator.getPlayer();

        double maxWeight = EntityMediator.calculateMaxCapacity(player);
        // Example: a load of 30 against a capacity of 120 gives 0.25, shown as "25% full". Casting
        // to int truncates, so 0.999 shows as 99%.
        double percent = (player.getInventoryWeight() / maxWeight);

        carryWeightLabel.setText( "    " + format.format(player.getInventoryWeight()) + " / " + maxWeight + "          " + (int)(percent * 100) + "% full");
        
        // Worn items are green, or a lighter green when selected. With no selection, unworn labels
        // return to GRAY unless they show the hover colour, so the hover highlight survives. With
        // a selection, every other unworn label goes GRAY and the selected one keeps the
        // LIGHT_GRAY set on press.
        for(Component component : gridContainer.getComponents())
        {
            Item item = ((ItemLabel) component).getItem();
            
            if(player.getEquipment().contains(item))
            {
                if(item.equals(selectedItem)) component.setBackground(EQUIPPED_SELECTED_COLOR);
                else component.setBackground(EQUIPPED_COLOR);
            }
            else if(selectedItem == null && !component.getBackground().equals(Color.gray.brighter())) component.setBackground(Color.GRAY);
            else if(selectedItem != null && !item.equals(selectedItem)) component.setBackground(Color.gray);
        }
        
        gridContainer.repaint();
    }

    /**
     * Adds a label for one item to the grid. Its listener wires hover and selection colours and
     * fills in the item name, but leaves the buttons to the next update().
     */
    public static void addItemToGrid(Item item)
    {
        ItemLabel box = new ItemLabel(item);
        ImageIcon imageIcon = new ImageIcon(item.getImageUrl());
        // Reads the inventory size at the moment of the call; for a size of 9, gridx = 9 / 4 % 4 =
        // 2 and gridy = 9 / 4 = 2.
        final int size = PlayerMediator.getPlayer().getInventory().size();
        // Scales every icon to 35 by 38 pixels so labels are the same size whatever the image
        // size.
        imageIcon.setImage(imageIcon.getImage().getScaledInstance(35, 38, Image.SCALE_SMOOTH));
        box.setIcon(imageIcon);
        
        GridBagConstraints itemGridConstraints = new GridBagConstraints();
        itemGridConstraints.gridx = size / 4 % 4;
        itemGridConstraints.gridy = size / 4;
        itemGridConstraints.insets = new Insets(6, 4, 6, 4);
        
        box.addMouseListener(new MouseListener()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                
            }
            
            // Fetched once when the label is created, so each later event checks this player's
            // equipment.
            final Player player = PlayerMediator.getPlayer();
            final Font smallCinzel = new Font("Cinzel", Font.PLAIN, 17);
            
            @Override
            public void mousePressed(MouseEvent e)
            {
                // The name is blanked first so it stays empty unless the press lands inside the
                // label.
                itemNameLabel.setText("");
                if(box.contains(e.getPoint()))
                {
                    selectedItem = item;
                    
                    itemNameLabel.setText(selectedItem.getName());

                    dropButton.setText("Drop");
                    vLabel.setHorizontalAlignment(SwingConstants.CENTER);
                    vLabel.setFont(smallCinzel);
                }
                
                // LIGHT_GRAY marks a selected, unworn item. Worn items keep the green that
                // updateInventoryGrid() applies.
                if(selectedItem != null && !player.getEquipment().contains(selectedItem)) box.setBackground(Color.LIGHT_GRAY);
            }
            
            @Override
            public void mouseReleased(MouseEvent e)
            {
                
            }
            
            @Override
            public void mouseEntered(MouseEvent e)
            {
                // Hover shading applies only while nothing is selected and the item is not worn,
                // so it never hides the selection or equipped colours.
                if(selectedItem == null && !player.getEquipment().contains(box.getItem())) box.setBackground(Color.gray.brighter());
            }
            
            @Override
            public void mouseExited(MouseEvent e)
            {
                if(selectedItem == null && !player.getEquipment().contains(box.getItem())) box.setBackground(Color.GRAY);
            }
        });
            
        // FlowLayout puts the new label after the existing ones; it does not read the constraint
        // object.
        gridContainer.add(box, itemGridConstraints);
    }

    public static JPanel getPanel() { return graphicalDisplayPanel; }

    /**
     * A key-bindable action whose behaviour is picked by a fixed code string. Unknown codes do
     * nothing.
     */
    public static class GUIAction extends AbstractAction
    {
        private String code;

        public GUIAction(String code) { this.code = code; }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            switch(code)
            {
                case "settings":
                    CardLayout cardLayout = (CardLayout)graphicalDisplayPanel.getLayout();
                    // With only the game and settings cards, next() flips between them, so the
                    // same action opens and closes settings. Keys are then bound again to the
                    // display panel.
                    cardLayout.next(graphicalDisplayPanel);
                    cardLayout.layoutContainer(graphicalDisplayPanel);
                    KeyBinder.bindKeysToPanel(graphicalDisplayPanel);
                    break;
                case "additem":
                    // Picks an id from 1 to the number of registered items; with 5 items,
                    // nextInt(5) + 1 yields 1 to 5.
                    Random rand = new Random(System.nanoTime());
                    System.out.println("Item Added");
                    PlayerMediator.getPlayer().addItem(ItemFactory.getInstanceOfItemID(rand.nextInt(ItemFactory.getItems().keySet().size()) + 1));
                    break;
                case "dev":
                    // Prints the player's computed attack damage to standard output.
                    System.out.println(EntityMediator.calculateAttackDamage(PlayerMediator.getPlayer()));
                    break;
            }
        }
    }
}
