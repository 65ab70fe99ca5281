package ObdeRio.Items;

import java.util.Random;

/**
 * A generic item. Items could be food, armor, weapons, etc... This is the super class for all types of items
 */
public abstract class Item {

    //URL to the texture associated with this item
    private String imageUrl;

    //The name of this item
    private String name;

    //weight of this item
    private double weight;

    //unique ID, LONGS. because we have randomizer in charge
    private long uniqueID;
    /**
     * One generator is shared by all subclasses' copy constructors to draw new IDs.
     */
    protected static Random random = new Random();

    /**
     * @param name     name of this item
     * @param imageURL the URL associated with this item
     * @param weight   the weight of this item
     * @param id       unique ID
     */
    public Item(String name, String imageURL, double weight, long id) {
        // The ID is stored as given. The primary subclass constructors pass 0 and the copy
        // constructors pass a random long, so a copy can be told apart from its template.
        this.name = name;
        this.imageUrl = imageURL;
        this.weight = weight;
        this.uniqueID = id;
    }

    /**
     * returns the name
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * returns URL of this object
     *
     * @return
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * gets the value of this, could be armor value, or weapon attack power
     *
     * @return int
     */
    public abstract int getValue();

    /**
     * returns the weight
     *
     * @return double
     */
    public double getWeight() {
        return weight;
    }

    /**
     * getsUniqueID
     *
     * @return the unique ID
     */
    public long getUniqueID() {
        return uniqueID;
    }
}
