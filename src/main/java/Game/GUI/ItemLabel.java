/*
 * A gray 45 by 45 inventory slot that holds one Item, which can be read or replaced through its
 * getter and setter. The 2-pixel darker line around 4 pixels of padding gives 6 pixels of inset
 * per side, leaving 33 by 33 for content.
 */
package Game.GUI;

import ObdeRio.Items.Item;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ItemLabel extends JLabel {

    private static final Dimension INVENTORY_ITEM_DIMENSIONS = new Dimension(45,45);

    private Item item;

    ItemLabel(Item item) {
        setOpaque(true);
        setBackground(Color.gray);
        setPreferredSize(new Dimension( INVENTORY_ITEM_DIMENSIONS.width, INVENTORY_ITEM_DIMENSIONS.height));

        this.item = item;

        Border line = new LineBorder(Color.gray.darker(), 2);
        Border space = new EmptyBorder(4,4,4,4);

        setBorder(new CompoundBorder(line, space));
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
