package ObdeRio.Actors;

import Game.GUI.ComponentManager;

import ObdeRio.Items.Item;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

/**
 * A Player
 */
public class Player extends Actor {

    Random random;

    /**
     * These 20 points are replaced when PlayerManager calls randomizeStats again.
     */
    Player(Point location, String name, Color color) {
        super(location, name, color);

        //distribute some starting points over the stats
        randomizeStats(20);

        this.creatureType = ActorType.HUMAN;
        random = new Random();
    }

    /**
     * Returns Player's inventory
     *
     * @return
     */
    public ArrayList<Item> getInventory() {
        return inventory;
    }

    /**
     * Add a generic Item to the Player's inventory, if the resulting weight does not exceed the carry limit
     *
     * @param item generic Item
     */
    @Override
    public void addItem(Item item) {
        // Uses the same weight rule as Actor.addItem. The item reaches the GUI grid only when it
        // is accepted, which keeps the grid in step with the inventory.
        if (item != null && getTotalInventoryWeight() + item.getWeight() <= getMaxCarryWeight()) {
            inventory.add(item);
            ComponentManager.addItemToGrid(item);
        }
    }
}
