/*
 * Checks that each equipment slot query and unequip method on the player acts only on its own kind
 * of item, by editing the list from getEquippedItems directly.
 */
package ObdeRio.Actors;

import ObdeRio.Items.Apparel;
import ObdeRio.Items.Item;
import ObdeRio.Items.Weapon;

import java.awt.Color;
import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ActorRulesTest {

    @Test
    void eachSlotIsFoundAndUnequippedByItsOwnNamesOnly() {
        Player actor = new Player(new Point(1, 1), "Tester", Color.gray);
        Item ring = new Apparel("Iron Band", 0, "", 0.05), torso = new Apparel("Wool Sweater", 2, "", 0.5),
                feet = new Apparel("Ninja Sneakers", 3, "", 0.25), shield = new Apparel("Wooden Kiteshield", 4, "", 1.0),
                head = new Apparel("Mage Cap", 1, "", 0.25), weapon = new Weapon("Shank", 1, "", 0.25);
        // The test adds to this list and expects the slot queries to see the change, so it must be
        // the player's own list.
        List<Item> equipped = actor.getEquippedItems();
        equipped.add(ring);
        // A ring on its own must count as none of the five slots.
        assertFalse(actor.isTorsoEquipped() || actor.isFeetEquipped() || actor.isShieldEquipped()
                || actor.isHeadEquipped() || actor.isWeaponEquipped());

        equipped.addAll(List.of(torso, feet, shield, head, weapon));
        assertTrue(actor.isTorsoEquipped() && actor.isFeetEquipped() && actor.isShieldEquipped()
                && actor.isHeadEquipped() && actor.isWeaponEquipped());

        // Each unequip removes only its own item and keeps the order of the rest, so the ring
        // stays through all five calls.
        actor.unequipTorso();
        assertEquals(List.of(ring, feet, shield, head, weapon), equipped);
        actor.unequipWeapon();
        actor.unequipShield();
        assertEquals(List.of(ring, feet, head), equipped);
        actor.unequipFeet();
        actor.unequipHead();
        assertEquals(List.of(ring), equipped);
    }
}
