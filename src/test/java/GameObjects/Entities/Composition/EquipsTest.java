/*
 * Checks Equips, the collection of worn items. It checks which name words and item types mark each
 * slot as filled, and which items the unequip methods take off.
 */
package GameObjects.Entities.Composition;

import GameObjects.Items.Apparel;
import GameObjects.Items.Item;
import GameObjects.Items.Weapon;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EquipsTest {

    @Test
    void slotsAreMatchedByNameAndWeaponsByType() {
        Equips equips = new Equips();
        // "Iron Band" matches none of the slot checks, so adding it leaves every slot empty.
        equips.add(new Apparel("Iron Band", 0, null, 0.05));
        assertFalse(equips.isShieldEquipped() || equips.isHeadEquipped() || equips.isFeetEquipped()
                || equips.isTorsoEquipped() || equips.isNeckEquipped() || equips.isWeaponEquipped());

        // The slots come from words in the name: Buckler for shield, Cap for head, Sneakers for
        // feet, Sweater for torso and Amulet for neck. None of these Apparel items counts as a
        // weapon.
        equips.add(new Apparel("Wooden Buckler", 2, null, 0.75));
        equips.add(new Apparel("Mage Cap", 1, null, 0.25));
        equips.add(new Apparel("Ninja Sneakers", 3, null, 0.25));
        equips.add(new Apparel("Wool Sweater", 2, null, 0.5));
        equips.add(new Apparel("Ruby Amulet", 5, null, 0.05));
        assertTrue(equips.isShieldEquipped() && equips.isHeadEquipped() && equips.isFeetEquipped()
                && equips.isTorsoEquipped() && equips.isNeckEquipped());
        assertFalse(equips.isWeaponEquipped());

        // Any Weapon fills the weapon slot, whatever its name.
        equips.add(new Weapon("Hammer", 0.75, null, 0.5));
        assertTrue(equips.isWeaponEquipped());
    }

    @Test
    void unequipRemovesOnlyTheFirstMatch() {
        Equips equips = new Equips();
        Item band = new Apparel("Iron Band", 0, null, 0.05);
        Item kiteshield = new Apparel("Iron Kiteshield", 5, null, 1.25);
        Item buckler = new Apparel("Steel Buckler", 6, null, 1.5);
        Item club = new Weapon("Wooden Club", 1.25, null, 1.0);
        Item shank = new Weapon("Shank", 1.0, null, 0.25);
        equips.add(band);
        equips.add(kiteshield);
        equips.add(club);
        equips.add(buckler);
        equips.add(shank);

        // The kiteshield and club were added first, so they are the first shield and first weapon
        // and are the ones removed. The buckler and shank stay.
        equips.unequipShield();
        equips.unequipWeapon();
        assertFalse(equips.contains(kiteshield));
        assertFalse(equips.contains(club));
        assertTrue(equips.contains(buckler));
        assertTrue(equips.contains(shank));
        assertTrue(equips.contains(band));

        equips.unequipHead();
        equips.unequipTorso();
        // No head or torso item is worn, so these calls remove nothing and 5 - 2 = 3 items remain.
        assertEquals(3, equips.size());
    }
}
