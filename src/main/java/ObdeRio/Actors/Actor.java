package ObdeRio.Actors;

import ObdeRio.GameActor;
import ObdeRio.Items.Item;
import ObdeRio.Items.Weapon;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

/**
 * Actors are all living objects that move around, that are generally alive. This can include Players, NPCs, monsters,
 * enemies, animals, etc.
 */
public abstract class Actor extends GameActor {
    //current hit points
    protected int hp;

    //current focus points
    protected int fo;

    //capped hp amount
    protected int maxHP;

    //capped fo amount
    protected int maxFO;

    //HUMAN, INSECT, etc.
    protected ActorType creatureType;

    //the name of this actor
    protected String name;

    //STR stat, DEX stat, etc.
    protected int strength, dexterity, speed, intellect, wisdom, constitution;

    //inventory keeps track of the carried items, equippedItems of the items in use
    protected ArrayList<Item> inventory = new ArrayList<>(), equippedItems;

    /**
     * ActorType enumerator
     */
    public enum ActorType {
        HUMAN, INSECT, RODENT, COGNOID, UNDEAD
    }

    /**
     * The inventory list is created at the field and the equipped list here, so neither is null
     * for the loops below.
     */
    Actor(Point location, String name, Color color) {
        super(location, color);
        this.name = name;
        equippedItems = new ArrayList<>();
    }

    /**
     * Adds a generic Item to the Actor's inventory, if the resulting weight does not exceed the carry limit
     *
     * @param item generic Item
     */
    public void addItem(Item item) {
        // A null item is ignored, an item that lands exactly on the limit is accepted, and a
        // refused item is dropped with no signal to the caller.
        if (item != null && getTotalInventoryWeight() + item.getWeight() <= getMaxCarryWeight()) {
            inventory.add(item);
        }
    }

    /**
     * Returns the total weight of the inventory
     *
     * @return double containing the total weight
     */
    public double getTotalInventoryWeight() {
        // Recomputed on every call; an empty inventory weighs 0.
        double total = 0;
        for (Item i : inventory) {
            total += i.getWeight();
        }
        return total;
    }

    /**
     * Randomizes the stats of the Actor
     *
     * @param points amount of points distributed over the stats
     */
    void randomizeStats(int points) {
        // Every stat starts at 1, so the six stats always sum to 6 + points; zero or negative
        // points leave all of them at 1.
        strength = 1;
        dexterity = 1;
        constitution = 1;
        intellect = 1;
        wisdom = 1;
        speed = 1;

        Random rand = new Random(System.nanoTime());
        while (points > 0) {
            // nextInt(6) yields 0 to 5, one case per stat, so each point raises exactly one stat.
            switch (rand.nextInt(6)) {
                case 0:
                    strength++;
                    break;
                case 1:
                    dexterity++;
                    break;
                case 2:
                    speed++;
                    break;
                case 3:
                    intellect++;
                    break;
                case 4:
                    wisdom++;
                    break;
                case 5:
                    constitution++;
                    break;
            }
            points--;
        }
        // Current and max are both reset, so calling this again refills hp and fo. With every stat
        // at 1, hp = 60 + 4 + 2 = 66 and fo = 60 + 5 + 2 = 67.
        hp = 60 + (constitution * 4 + strength * 2);
        maxHP = hp;
        fo = 60 + (wisdom * 5 + intellect * 2);
        maxFO = fo;
    }

    /**
     * returns name
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * sets name of this actor
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * returns strength stat for actor
     *
     * @return int
     */
    public int getStrength() {
        return strength;
    }

    /**
     * sets strength stat
     *
     * @param strength
     */
    public void setStrength(int strength) {
        this.strength = strength;
    }

    /**
     * returns dexterity stat
     *
     * @return int
     */
    public int getDexterity() {
        return dexterity;
    }

    /**
     * sets dexterity stat
     *
     * @param dexterity
     */
    public void setDexterity(int dexterity) {
        this.dexterity = dexterity;
    }

    /**
     * returns speed stat
     *
     * @return int
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * sets speed stat
     *
     * @param speed
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * returns intellect stat
     *
     * @return int
     */
    public int getIntellect() {
        return intellect;
    }

    /**
     * sets intellect stat
     *
     * @param intellect
     */
    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    /**
     * returns wisdom stat
     *
     * @return int
     */
    public int getWisdom() {
        return wisdom;
    }

    /**
     * sets wisdom stat
     *
     * @param wisdom
     */
    public void setWisdom(int wisdom) {
        this.wisdom = wisdom;
    }

    /**
     * returns constitution stat
     *
     * @return int
     */
    public int getConstitution() {
        return constitution;
    }

    /**
     * returns hp
     *
     * @return int
     */
    public int getHP() {
        return hp;
    }

    /**
     * returns fo
     *
     * @return int
     */
    public int getFO() {
        return fo;
    }

    /**
     * returns max HP
     *
     * @return int
     */
    public int getMaxHP() {
        return maxHP;
    }

    /**
     * returns max FO
     *
     * @return int
     */
    public int getMaxFO() {
        return maxFO;
    }

    /**
     * returns max weight able to be carried
     *
     * @return int
     */
    public int getMaxCarryWeight() {
        // 2.0 keeps the division in floating point, because 2 / 3 in int math is 0. The cast then
        // truncates; for example, strength 4 gives (int) 3.67 = 3, and constitution 2 makes the
        // limit 5.
        return constitution + (int) (strength * (2.0 / 3) + 1);
    }

    /**
     * sets the constitution stat of this Actor
     *
     * @param constitution constitution stat
     */
    public void setConstitution(int constitution) {
        this.constitution = constitution;
    }

    /**
     * Check is either shield or buckler is equipped
     *
     * @return
     */
    public boolean isShieldEquipped() {
        // The slot checks are a case-insensitive substring test on the item name, so any name
        // containing one of these words counts.
        for (Item item : equippedItems) {
            if (item.getName().toLowerCase().contains("shield") || item.getName().toLowerCase().contains("buckler")) {
                return true;
            }
        }
        return false;
    }

    /**
     * is helmet or cap equipped
     *
     * @return
     */
    public boolean isHeadEquipped() {
        for (Item item : equippedItems) {
            if (item.getName().toLowerCase().contains("cap") || item.getName().toLowerCase().contains("helmet")) {
                return true;
            }
        }
        return false;
    }

    /**
     * is any sort of footwear (boots, sneakers, or shoes) equipped?
     *
     * @return
     */
    public boolean isFeetEquipped() {
        for (Item item : equippedItems) {
            if (item.getName().toLowerCase().contains("boots") || item.getName().toLowerCase().contains("sneakers")
                    || item.getName().toLowerCase().contains("shoes")) {
                return true;
            }
        }
        return false;
    }

    /**
     * is any one of the following equipped ('shirt', 'sweater', 'chestplate')
     *
     * @return
     */
    public boolean isTorsoEquipped() {
        for (Item item : equippedItems) {
            if (item.getName().toLowerCase().contains("chestplate") || item.getName().toLowerCase().contains("sweater")
                    || item.getName().toLowerCase().contains("shirt")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Is a Weapon equipped?
     *
     * @return
     */
    public boolean isWeaponEquipped() {
        for (Item item : equippedItems) {
            // isInstance also accepts subclasses of Weapon.
            if (Weapon.class.isInstance(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unequips either a shield, or a buckler
     */
    public void unequipShield() {
        // At most one item is removed, the first match in list order; the break stops the loop
        // right after the removal shifts the indices.
        for (int i = 0; i < equippedItems.size(); i++) {
            Item item = equippedItems.get(i);
            if (equippedItems.contains(item) && (item.getName().toLowerCase().contains("shield")
                    || item.getName().toLowerCase().contains("buckler"))) {
                equippedItems.remove(item);
                break;
            }
        }
    }

    /**
     * unequips head ('cap' or 'helmet')
     */
    public void unequipHead() {
        for (int i = 0; i < equippedItems.size(); i++) {
            Item item = equippedItems.get(i);
            if (equippedItems.contains(item) && (item.getName().toLowerCase().contains("helmet") ||
                    item.getName().toLowerCase().contains("cap"))) {
                equippedItems.remove(item);
                break;
            }
        }
    }

    /**
     * unequips feet ('sneakers', 'boots', or 'shoes')
     */
    public void unequipFeet() {
        for (int i = 0; i < equippedItems.size(); i++) {
            Item item = equippedItems.get(i);
            if (equippedItems.contains(item) && (item.getName().toLowerCase().contains("shoes")
                    || item.getName().toLowerCase().contains("sneakers") ||
                    item.getName().toLowerCase().contains("boots"))) {
                equippedItems.remove(item);
                break;
            }
        }
    }

    /**
     * unequips torso ('shirt', 'sweater', 'chestplate')
     */
    public void unequipTorso() {
        for (int i = 0; i < equippedItems.size(); i++) {
            Item item = equippedItems.get(i);
            if (equippedItems.contains(item) && (item.getName().toLowerCase().contains("chestplate") ||
                    item.getName().toLowerCase().contains("sweater") || item.getName().toLowerCase().contains("shirt"))) {
                equippedItems.remove(item);
                break;
            }
        }
    }

    /**
     * unequips the first equipped Weapon
     */
    public void unequipWeapon() {
        for (int i = 0; i < equippedItems.size(); i++) {
            Item item = equippedItems.get(i);
            if (equippedItems.contains(item) && (Weapon.class.isInstance(item))) {
                equippedItems.remove(item);
                break;
            }
        }
    }

    /**
     * gets the equipped items of this actor
     *
     * @return ArrayList object, containing generic type item as held by this actor
     */
    public ArrayList<Item> getEquippedItems() {
        // Returns the actor's own list, so a caller's changes to it change what is equipped.
        return equippedItems;
    }
}
