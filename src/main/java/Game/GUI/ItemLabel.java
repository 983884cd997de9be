/*
 * A gray, fixed-size inventory slot that holds a reference to an item; this class stores and swaps
 * the item but never draws it.
 */
package Game.GUI;

import GameObjects.Items.Item;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ItemLabel extends JLabel {
    private static final Dimension INVENTORY_ITEM_DIMENSIONS = new Dimension(45, 45);
    private Item item;

    /**
     * Package-private, so only Game.GUI classes build slots. The border is a 2-pixel darker-gray
     * line outside a 3-pixel empty margin.
     */
    ItemLabel(Item item) {
        this.setOpaque(true);
        this.setBackground(Color.gray);
        // Copies the constant so the shared static Dimension is never handed to the component.
        this.setPreferredSize(new Dimension(INVENTORY_ITEM_DIMENSIONS.width, INVENTORY_ITEM_DIMENSIONS.height));
        this.item = item;
        Border border = new LineBorder(Color.gray.darker(), 2);
        Border margin = new EmptyBorder(3, 3, 3, 3);
        this.setBorder(new CompoundBorder(border, margin));
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return this.item;
    }
}
