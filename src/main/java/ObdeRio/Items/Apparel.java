package ObdeRio.Items;

/**
 * Apparel for the player, such as capes, rings, artifacts, etc.
 */
public class Apparel extends Item {

    //enhancement modifier value
    private int defense;

    /**
     * Items built here get ID 0; only the copy constructor draws a random ID.
     */
    public Apparel(String name, int def, String path, double weight) {
        super(name, path, weight, 0);
        defense = def;
    }

    /**
     * Copies the given apparel with a new random ID
     *
     * @param apparel
     */
    public Apparel(Apparel apparel) {
        super(apparel.getName(), apparel.getImageUrl(), apparel.getWeight(), random.nextLong());

        defense = apparel.defense;
    }


    /**
     * For apparel, the value is its defense.
     */
    @Override
    public int getValue() {
        return defense;
    }
}
