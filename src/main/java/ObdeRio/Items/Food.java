package ObdeRio.Items;

/**
 * Food class to use
 */
public class Food extends Item {

    //nutrition gain...
    private int gain;

    /**
     * Items built here get ID 0; only the copy constructor draws a random ID.
     */
    public Food(String name, int gain, String path, double weight) {
        super(name, path, weight, 0);
        this.gain = gain;
    }

    /**
     * Copies the given food with a new random ID
     *
     * @param food
     */
    public Food(Food food) {
        super(food.getName(), food.getImageUrl(), food.getWeight(), random.nextLong());
        this.gain = food.gain;
    }


    /**
     * For food, the value is its nutrition gain.
     */
    @Override
    public int getValue() {
        return gain;
    }
}
