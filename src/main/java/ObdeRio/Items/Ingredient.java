package ObdeRio.Items;

/**
 * Ingredient class to use
 */
public class Ingredient extends Item {

    /**
     * Items built here get ID 0; only the copy constructor draws a random ID.
     */
    public Ingredient(String name, String imageURL, double weight) {
        super(name, imageURL, weight, 0);
    }

    /**
     * Copies the given ingredient with a new random ID
     *
     * @param ingredient
     */
    public Ingredient(Ingredient ingredient) {
        super(ingredient.getName(), ingredient.getImageUrl(), ingredient.getWeight(), random.nextLong());
    }


    /**
     * An ingredient always reports -1 as its value.
     */
    @Override
    public int getValue() {
        return -1;
    }
}
