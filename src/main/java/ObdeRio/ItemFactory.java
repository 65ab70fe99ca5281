/*
 * Builds the game's item catalog and hands out copies from it. initializeImages must run first: it
 * maps numeric IDs taken from image file names to those names, and the create methods turn an ID
 * into a resource path. initializeItems then fills a static table of 84 template items keyed 1 to
 * 84, and getInstanceOfItemID returns a new copy of a template by ID. All state is static and
 * shared by every caller.
 */
package ObdeRio;

import ObdeRio.Items.Apparel;
import ObdeRio.Items.Food;
import ObdeRio.Items.Ingredient;
import ObdeRio.Items.Item;
import ObdeRio.Items.Weapon;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public class ItemFactory {
    private static Random random;
    /**
     * Maps each ID to a file name; a file whose name has no leading digits is not added.
     */
    private static HashMap<Integer, String> itemImageUrls = new HashMap<>();
    /**
     * Holds the template items by ID. getInstanceOfItemID hands out copies, but getItems exposes
     * this map itself.
     */
    private static HashMap<Integer, Item> items = new HashMap<Integer, Item>();


    public static void initializeImages(String workingDirectory) {
        File dir = new File(workingDirectory);

        // listFiles returns null when the path is not a readable directory, and requireNonNull
        // turns that into a NullPointerException.
        for(File file : Objects.requireNonNull(dir.listFiles())) {

            // Sleeps 3 ms per file, so a directory of 84 images adds about a quarter of a second.
            try { Thread.sleep(3);
            } catch (InterruptedException e) { e.printStackTrace(); }
            String name = file.getName();

            // the leading digits of the file name are the item ID
            int i;
            // The scan stops at the first non-digit: for 12_boots.png, i ends at 2 and sub is 12.
            // A name starting with a letter gives i = 0 and an empty sub.
            for(i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if(c < '0' || c > '9') {
                    break;
                }
            }

            String sub = name.substring(0, i);
            if(!sub.isEmpty()) {
                // parseInt throws NumberFormatException when the digits exceed Integer.MAX_VALUE.
                // Two files with the same ID overwrite each other and the later one listed wins,
                // but listFiles promises no order.
                int id = Integer.parseInt(sub);
                itemImageUrls.put(id, name);
            }
        }
    }

    /**
     * Each create method puts resources/item_images/ in front of the file name found for the ID.
     * An ID with no entry gives a path ending in the text null, since string concatenation writes
     * a null value that way.
     */
    public static Weapon createWeapon(String name, int power, int weaponID, double weight) {
        return new Weapon(name, power, "resources/item_images/" + itemImageUrls.get(weaponID), weight);
    }

    public static Apparel createApparel(String name, int defense, int apparelID, double weight) {
        return new Apparel(name, defense, "resources/item_images/" + itemImageUrls.get(apparelID), weight);
    }

    public static Ingredient createIngredient(String name, int imageID, double weight) {
        return new Ingredient(name, "resources/item_images/" + itemImageUrls.get(imageID), weight);
    }

    public static Food createFood(String name, int fullness, int imageID, double weight) {
        return new Food(name, fullness, "resources/item_images/" + itemImageUrls.get(imageID), weight);
    }


    /**
     * Keys run from 1 to 84 with no gaps, and each entry's image ID equals its key, so image file
     * names must start with those same numbers.
     */
    public static void initializeItems() {
        random = new Random();


        // For apparel the int is defense, for weapons power and for food fullness; the last
        // argument is weight.
        items.put(1, createApparel("Iron Chestplate", 9, 1, 2.5));
        items.put(2, createApparel("Bronze Chestplate", 7, 2, 2.25));
        items.put(3, createApparel("Leather Chestplate", 4, 3, 1.25));
        items.put(4, createApparel("Steel Chestplate", 12, 4, 2.75));
        items.put(5, createApparel("Paladin Chestplate", 16, 5, 3.5));
        items.put(6, createApparel("Wool Sweater", 2, 6,0.5));
        items.put(7, createApparel("Tattered Shirt", 1, 7, 0.25));

        items.put(8, createApparel("Leather Boots", 3, 8, 0.5));
        items.put(9, createApparel("Hunter's Boots", 4, 9, 0.5));
        items.put(10, createApparel("Steel-Toed Boots", 6, 10, 1.0));
        items.put(11, createApparel("Steel Boots", 9, 11,1.25));
        items.put(12, createApparel("Iron Boots", 8, 12, 1.0));
        items.put(13, createApparel("Ninja Sneakers", 3, 13, 0.25));
        items.put(14, createApparel("Rubber Boots", 2, 14, 0.25));

        items.put(15, createApparel("Gold Medallion", 0, 15, 0.05));
        items.put(16, createApparel("Silver Medallion", 0, 16, 0.05));
        items.put(17, createApparel("Copper Medallion", 0, 17, 0.05));
        items.put(18, createApparel("Sapphire Amulet", 0, 18, 0.05));
        items.put(19, createApparel("Ruby Amulet", 5, 19, 0.05));
        items.put(20, createApparel("Sapphire Necklace", 0, 20, 0.05));
        items.put(21, createApparel("Snowflake Necklace", 0, 21, 0.05));
        items.put(22, createApparel("Angelic Necklace", 0, 22, 0.05));
        items.put(23, createApparel("Vial Necklace", 0, 23, 0.05));
        items.put(24, createApparel("Toothy Necklace", 0, 24, 0.05));
        items.put(25, createApparel("Holy Cross", 0, 25, 0.05));

        items.put(26, createApparel("Steel Band", 0, 26, 0.05));
        items.put(27, createApparel("Iron Band", 0, 27, 0.05));

        items.put(28, createApparel("Leather Cap", 3, 28, 0.5));
        items.put(29, createApparel("Iron Helmet", 6, 29, 1.0));

        items.put(30, createApparel("Paladin Helmet", 9, 30, 1.75));
        items.put(31, createApparel("Mage Cap", 1, 31, 0.25));
        items.put(32, createApparel("Wizard Cap", 3, 32, 0.25));


        items.put(33, createApparel("Boney Iron Shield", 5, 33, 2.0));
        items.put(34, createApparel("Paladin Shield", 9, 34, 2.25));
        items.put(35, createApparel("Royal Shield", 6, 35, 1.0));


        items.put(36, createApparel("Steel Buckler", 6, 36, 1.5));
        items.put(37, createApparel("Iron Buckler", 4, 37, 1.0));

        items.put(38, createApparel("Iron Kiteshield", 5, 38, 1.25));
        items.put(39, createApparel("Reflective Shield", 3, 39, 0.75));
        items.put(40, createApparel("Demonic Kiteshield", 7, 40, 1.5));


        items.put(41, createApparel("Wooden Buckler", 2, 41, 0.75));
        items.put(42, createApparel("Reinforced Buckler", 3, 42, 0.75));
        items.put(43, createApparel("Wooden Kiteshield", 4, 43, 1.0));


        items.put(44, createIngredient("Book", 44, 0.25));
        items.put(45, createIngredient("Empty Bottle", 45, 0.1));
        items.put(46, createIngredient("Bone", 46, 0.1));


        items.put(47, createFood("Banana",  2, 47, 0.1));
        items.put(48, createFood("Bread", 3, 48, 0.25));
        items.put(49, createFood("Carrot", 2, 49, 0.1));
        items.put(50, createFood("Cheese Wedge", 3, 50, 0.1));
        items.put(51, createFood("Cherry", 1, 51, 0.1));
        items.put(52, createFood("Grapes", 2, 52, 0.1));
        items.put(53, createFood("Green Pepper", 2, 53, 0.1));
        items.put(54, createFood("Lemon", 2, 54, 0.1));
        items.put(55, createFood("Cooked Steak", 5, 55, 0.25));
        items.put(56, createFood("Blackberry", 1, 56, 0.05));
        items.put(57, createFood("Mushroom", 2, 57, 0.1));
        items.put(58, createFood("Pie Slice", 4, 58, 0.1));
        items.put(59, createFood("Pineapple", 4, 59, 0.5));
        items.put(60, createFood("Radish", 1, 60, 0.1));
        items.put(61, createFood("Raw Steak", 3, 61, 0.5));
        items.put(62, createFood("Red Pepper", 2, 62, 0.1));
        items.put(63, createFood("Strawberry", 1, 63, 0.05));
        items.put(64, createFood("Watermelon Slice", 3, 64, 0.25));
        items.put(65, createFood("Yellow Pepper", 2, 65, 0.1));

        items.put(66, createIngredient("Coal", 66, 0.1));
        items.put(67, createIngredient("Stone", 67, 0.75));
        items.put(68, createIngredient("Iron Ore", 68, 1.0));
        items.put(69, createIngredient("Copper Ore", 69, 1.0));
        items.put(70, createIngredient("Sapphire Ore", 70, 1.0));
        items.put(71, createIngredient("Ruby Ore", 71, 1.0));
        items.put(72, createIngredient("Sapphire", 72, 0.5));
        items.put(73, createIngredient("Ruby", 73, 0.1));

        items.put(74, createWeapon("Wooden Club", 2, 74, 1.0));
        items.put(75, createWeapon("Kapok Cudgel", 3, 75, 1.25));
        items.put(76, createWeapon("Iron Shortsword", 3, 76, 1.0));
        items.put(77, createWeapon("Shank", 1, 77, 0.25));
        items.put(78, createWeapon("Iron Glaive", 3, 78, 1.5));
        items.put(79, createWeapon("Carving Axe", 2, 79, 1.0));
        items.put(80, createWeapon("Hammer", 1, 80, 0.5));
        items.put(81, createWeapon("Kunai", 3, 81, 0.25));

        items.put(82, createIngredient("White Feather", 82, 0.05));
        items.put(83, createIngredient("Red Feather", 83, 0.05));

        items.put(84, createIngredient("Mirror", 84, 0.25));
    }

    /**
     * Looks up the template and rebuilds it with the copy constructor chosen by the runtime
     * class's simple name. A class with any other name gives null, and an ID missing from the
     * table makes item null, so getClass throws NullPointerException.
     */
    public static Item getInstanceOfItemID(int id) {

        Item item = items.get(id);
        Item temp;

        switch(item.getClass().getSimpleName()) {
            case "Weapon":
                temp = new Weapon((Weapon) item);
                break;
            case "Apparel":
                temp = new Apparel((Apparel) item);
                break;
            case "Food":
                temp = new Food((Food) item);
                break;
            case "Ingredient":
                temp = new Ingredient((Ingredient) item);
                break;
            default:
                temp = null;
                break;
        }

        return temp;
    }

    public static void writeIDsToTXT() {
        PrintWriter writer = null;

        try {
            // Opening the writer creates or truncates the file. If it fails, for example when the
            // resources folder is missing, the error is printed and the method returns without
            // writing.
            writer = new PrintWriter("resources/itemIDs.txt", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(writer == null) { return; }

        // The embedded newline plus println's own line break leave a blank line under the header.
        writer.println("Item IDs\n");

        // Lines follow HashMap key order and take the form Name ID: 5.
        for(int key : items.keySet()) {
            Item item = items.get(key);
            writer.println(item.getName() + " ID: " + key);
        }

        writer.close();
    }


    /**
     * Returns the live map, so changes made by callers alter the catalog that every later lookup
     * uses.
     */
    public static HashMap<Integer, Item> getItems() {
        return items;
    }
}
