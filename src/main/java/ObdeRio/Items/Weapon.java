package ObdeRio.Items;

/**
 * Represents a weapon
 */
public class Weapon extends Item {

    //damage to be inflicted, with unenhanced version
    private int damage;

    /**
     * Weapon
     *
     * @param name    name of the weapon
     * @param damage  base damage of this weapon
     * @param texture location of texture
     * @param weight  weight of the weapon
     */
    public Weapon(String name, int damage, String texture, double weight) {
        // Items built here get ID 0; only the copy constructor draws a random ID.
        super(name, texture, weight, 0);
        this.damage = damage;
    }

    /**
     * Copies the given weapon with a new random ID
     *
     * @param weapon
     */
    public Weapon(Weapon weapon) {
        super(weapon.getName(), weapon.getImageUrl(), weapon.getWeight(), random.nextLong());

        this.damage = weapon.damage;
    }

    @Override
    public String toString() {
        // For example, "Sword, 12 damage".
        return getName() + ", " + damage + " damage";
    }

    @Override
    public int getValue() {
        // For weapons, the value is the base damage.
        return damage;
    }
}
