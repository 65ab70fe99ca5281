/*
 * Builds the 84 item templates and checks, for every ID, that two new instances copy the
 * template's class, name, value and weight, point to that ID's image, and get different unique
 * IDs.
 */
package ObdeRio;

import ObdeRio.Items.Item;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ItemRulesTest {

    @Test
    void everyCopyKeepsTheTypeValuesAndImageWithAnIdOfItsOwn() {
        // The image folder is set before the templates are built. Each instance's image URL must
        // be that folder plus the ID and ".png", so ID 7 gives resources/item_images/7.png.
        ItemFactory.initializeImages("resources/item_images");
        ItemFactory.initializeItems();
        assertEquals(84, ItemFactory.getItems().size());
        for (int id = 1; id <= 84; id++) {
            Item template = ItemFactory.getItems().get(id);
            Item copy = ItemFactory.getInstanceOfItemID(id), other = ItemFactory.getInstanceOfItemID(id);
            assertSame(template.getClass(), copy.getClass());
            assertNotSame(template, copy);
            assertEquals(template.getName(), copy.getName());
            assertEquals(template.getValue(), copy.getValue());
            assertEquals(template.getWeight(), copy.getWeight());
            assertEquals("resources/item_images/" + id + ".png", copy.getImageUrl());
            assertNotEquals(copy.getUniqueID(), other.getUniqueID());
        }
    }
}
