/*
 * Builds a catalog of item templates keyed by ID and hands out copies of them. initializeImages
 * must run before initializeItems, because each helper builds its image path from the file-name
 * map when the item is created; an ID with no file yields a path ending in "null".
 * getInstanceOfItemID copies a template through its type's copy constructor, so callers never
 * share the stored objects. writeIDsToTXT and getItems expose the catalog for listing.
 */
package GameObjects.Factories;

import GameObjects.Items.Apparel;
import GameObjects.Items.Food;
import GameObjects.Items.Ingredient;
import GameObjects.Items.Item;
import GameObjects.Items.Weapon;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Objects;

public class ItemFactory {

    /**
     * Default weapon for an entity with no Weapon equipped: threat 0.25, no image path and weight
     * 0.
     */
    public static final Weapon BARE_FISTS = new Weapon("Bare Fists", 0.25, null, 0);

    /**
     * Maps an item ID to the name of its image file, as found by initializeImages.
     */
    private static HashMap<Integer, String> itemImageUrls = new HashMap<>();
    /**
     * Holds the template items, one per ID, from which copies are made.
     */
    private static HashMap<Integer, Item> items = new HashMap<>();

    public static void initializeImages(String workingDirectory){

        // requireNonNull turns a null from listFiles, which happens when the path is not a
        // readable directory, into a NullPointerException.
        File dir = new File(workingDirectory);

        for(File file : Objects.requireNonNull(dir.listFiles())){

            // Pauses 3 ms per file; an interrupt is printed and the scan goes on.
            try { Thread.sleep(3); } catch (InterruptedException e) { e.printStackTrace(); }

            String name = file.getName();

            //leading digits of the file name are the item ID
            int i;
            // Stops at the first non-digit, so "12_boots.png" yields "12" and ID 12.
            for(i = 0; i < name.length(); i++)
                if(name.charAt(i) < '0' || name.charAt(i) > '9')
                    break;

            String sub = name.substring(0,i);
            // Files without leading digits are skipped. Two files with the same number leave
            // whichever one listFiles returned last, and a digit run too long for an int makes
            // parseInt throw.
            if(!sub.isEmpty()) {
                int id = Integer.parseInt(sub);
                itemImageUrls.put(id, name);
            }

        }

    }

    /**
     * The four helpers differ only in the constructor they call and all use the same folder
     * prefix.
     */
    private static Weapon weapon(String name, double threat, int weaponID, double weight){
        return new Weapon(name, threat, "resources/item_images/" + itemImageUrls.get(weaponID), weight);
    }

    private static Apparel apparel(String name, int defense, int apparelID, double weight){
        return new Apparel(name, defense, "resources/item_images/" + itemImageUrls.get(apparelID), weight);
    }

    private static Ingredient ingredient(String name, int ingredientID, double weight){
        return new Ingredient(name, "resources/item_images/" + itemImageUrls.get(ingredientID), weight);
    }

    private static Food food(String name, int fullness, int foodID, double weight){
        return new Food(name, fullness, "resources/item_images/" + itemImageUrls.get(foodID), weight);
    }

    /**
     * In every entry here the map key equals the image ID passed to the helper. A repeated key
     * replaces the earlier template without warning.
     */
    public static void initializeItems(){
        /*ID WARNING
          DO NOT USE ITEM KEYS ONES ASSIGNED TO ANOTHER ITEM
          THE HASHMAP WILL POSSIBLY LOAD INCORRECT ITEMS!
         */
        items.put(1, apparel("Iron Chestplate", 9, 1, 2.5));
        items.put(2, apparel("Bronze Chestplate", 7, 2, 2.25));
        items.put(3, apparel("Leather Chestplate", 4, 3, 1.25));
        items.put(4, apparel("Steel Chestplate", 12, 4, 2.75));
        items.put(5, apparel("Paladin Chestplate", 16, 5, 3.5));
        items.put(6, apparel("Wool Sweater", 2, 6, 0.5));
        items.put(7, apparel("Tattered Shirt", 1, 7, 0.25));
        items.put(8, apparel("Leather Boots", 3, 8, 0.5));
        items.put(9, apparel("Hunter's Boots", 4, 9, 0.5));
        items.put(10, apparel("Steel-Toed Boots", 6, 10, 1.0));
        items.put(11, apparel("Steel Boots", 9, 11, 1.25));
        items.put(12, apparel("Iron Boots", 8, 12, 1.0));
        items.put(13, apparel("Ninja Sneakers", 3, 13, 0.25));
        items.put(14, apparel("Rubber Boots", 2, 14, 0.25));
        // Medallions, amulets and necklaces match the neck keywords in Equips; most of them have
        // defense 0.
        items.put(15, apparel("Gold Medallion", 0, 15, 0.05));
        items.put(16, apparel("Silver Medallion", 0, 16, 0.05));
        items.put(17, apparel("Copper Medallion", 0, 17, 0.05));
        items.put(18, apparel("Sapphire Amulet", 0, 18, 0.05));
        items.put(19, apparel("Ruby Amulet", 5, 19, 0.05));
        items.put(20, apparel("Sapphire Necklace", 0, 20, 0.05));
        items.put(21, apparel("Snowflake Necklace", 0, 21, 0.05));
        items.put(22, apparel("Angelic Necklace", 0, 22, 0.05));
        items.put(23, apparel("Vial Necklace", 0, 23, 0.05));
        items.put(24, apparel("Toothy Necklace", 0, 24, 0.05));
        items.put(25, apparel("Holy Necklace", 0, 25, 0.05));
        items.put(26, apparel("Steel Band", 0, 26, 0.05));
        items.put(27, apparel("Iron Band", 0, 27, 0.05));
        items.put(28, apparel("Leather Cap", 3, 28, 0.5));
        items.put(29, apparel("Iron Helmet", 6, 29, 1.0));
        items.put(30, apparel("Paladin Helmet", 9, 30, 1.75));
        items.put(31, apparel("Mage Cap", 1, 31, 0.25));
        items.put(32, apparel("Wizard Cap", 3, 32, 0.25));
        items.put(33, apparel("Boney Iron Shield", 5, 33, 2.0));
        items.put(34, apparel("Paladin Shield", 9, 34, 2.25));
        items.put(35, apparel("Royal Shield", 6, 35, 1.0));
        items.put(36, apparel("Steel Buckler", 6, 36, 1.5));
        items.put(37, apparel("Iron Buckler", 4, 37, 1.0));
        items.put(38, apparel("Iron Kiteshield", 5, 38, 1.25));
        items.put(39, apparel("Reflective Shield", 3, 39, 0.75));
        items.put(40, apparel("Demonic Kiteshield", 7, 40, 1.5));
        items.put(41, apparel("Wooden Buckler", 2, 41, 0.75));
        items.put(42, apparel("Reinforced Buckler", 3, 42, 0.75));
        items.put(43, apparel("Wooden Kiteshield", 4, 43, 1.0));
        items.put(44, ingredient("Book", 44, 0.25));
        items.put(45, ingredient("Empty Bottle", 45, 0.1));
        items.put(46, ingredient("Bone", 46, 0.1));
        items.put(47, food("Banana", 2, 47, 0.1));
        items.put(48, food("Bread", 3, 48, 0.25));
        items.put(49, food("Carrot", 2, 49, 0.1));
        items.put(50, food("Cheese Wedge", 3, 50, 0.1));
        items.put(51, food("Cherry", 1, 51, 0.1));
        items.put(52, food("Grapes", 2, 52, 0.1));
        items.put(53, food("Green Pepper", 2, 53, 0.1));
        items.put(54, food("Lemon", 2, 54, 0.1));
        items.put(55, food("Cooked Steak", 5, 55, 0.25));
        items.put(56, food("Blackberry", 1, 56, 0.05));
        items.put(57, food("Mushroom", 2, 57, 0.1));
        items.put(58, food("Pie Slice", 4, 58, 0.1));
        items.put(59, food("Pineapple", 4, 59, 0.5));
        items.put(60, food("Radish", 1, 60, 0.1));
        items.put(61, food("Raw Steak", 3, 61, 0.5));
        items.put(62, food("Red Pepper", 2, 62, 0.1));
        items.put(63, food("Strawberry", 1, 63, 0.05));
        items.put(64, food("Watermelon Slice", 3, 64, 0.25));
        items.put(65, food("Yellow Pepper", 2, 65, 0.1));
        items.put(66, ingredient("Coal", 66, 0.1));
        items.put(67, ingredient("Stone", 67, 0.75));
        items.put(68, ingredient("Iron Ore", 68, 1.0));
        items.put(69, ingredient("Copper Ore", 69, 1.0));
        items.put(70, ingredient("Sapphire Ore", 70, 1.0));
        items.put(71, ingredient("Ruby Ore", 71, 1.0));
        items.put(72, ingredient("Sapphire", 72, 0.5));
        items.put(73, ingredient("Ruby", 73, 0.1));

        // The second argument is the weapon's threat, the same field that BARE_FISTS sets to 0.25.
        items.put(74, weapon("Wooden Club", 1.25, 74, 1.0));
        items.put(75, weapon("Kapok Cudgel", 1.5, 75, 1.25));
        items.put(76, weapon("Iron Shortsword", 3.0, 76, 1.0));
        items.put(77, weapon("Shank", 1.0, 77, 0.25));
        items.put(78, weapon("Iron Glaive", 2.5, 78, 1.5));
        items.put(79, weapon("Carving Axe", 1.75, 79, 1.0));
        items.put(80, weapon("Hammer", 0.75, 80, 0.5));
        items.put(81, weapon("Kunai", 2.5, 81, 0.25));

        items.put(82, ingredient("White Feather", 82, 0.05));
        items.put(83, ingredient("Red Feather", 83, 0.05));
        items.put(84, ingredient("Mirror", 84, 0.25));
    }

    /**
     * An unknown ID makes items.get return null, and temp.getClass() then throws
     * NullPointerException.
     */
    public static Item getInstanceOfItemID(int id){

        Item temp = items.get(id);

        // Dispatch uses the simple class name, so a subclass with any other name falls to the
        // default and the method returns null.
        switch (temp.getClass().getSimpleName()){
            case "Weapon":
                temp = new Weapon((Weapon) temp);
                break;
            case "Apparel":
                temp = new Apparel((Apparel) temp);
                break;
            case "Food":
                temp = new Food((Food) temp);
                break;
            case "Ingredient":
                temp = new Ingredient((Ingredient)temp);
                break;
            default:
                temp = null;
                break;
        }

        return temp;
    }

    public static void writeIDsToTXT(){

        PrintWriter writer = null;
        // If the writer can't be opened, the stack trace is printed and the method returns without
        // writing.
        try{writer = new PrintWriter("resources/itemIDs.txt", "UTF-8");}
        catch (Exception e) { e.printStackTrace(); }

        if(writer == null)
            return;

        // The embedded newline plus println leaves a blank line under the header.
        writer.println("Item IDs\n");

        // Lines come out in HashMap iteration order, which is not guaranteed to be sorted by ID.
        for(int key : items.keySet()){
            writer.println(items.get(key).getName() + " ID: " + key);
        }

        writer.close();
    }

    /**
     * Returns the live map, so callers can add or replace templates.
     */
    public static HashMap<Integer, Item> getItems(){
        return items;
    }

}
