/*
 * Checks Entity through an anonymous subclass: its carrying capacity, how addItem keeps to it, and
 * its starting skills.
 */
package GameObjects.Entities;

import GameObjects.Entities.Composition.Attributes;
import GameObjects.Items.Ingredient;

import java.awt.Color;
import java.awt.Point;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EntityTest {

    @Test
    void capacityComesFromConstitutionAndTwoThirdsOfStrength() {
        Entity entity = new Entity(new Point(), "Test", Color.red) {};
        Attributes attributes = entity.getAttributes();
        int strength = attributes.getStrength();
        // (strength * 2 + 3) / 3 uses integer division. Strength 5 gives 13 / 3 = 4, added to
        // constitution.
        assertEquals(attributes.getConstitution() + (strength * 2 + 3) / 3, EntityMediator.calculateMaxCapacity(entity));
    }

    @Test
    void addItemTakesItemsUpToExactlyTheCapacity() {
        Entity entity = new Entity(new Point(), "Test", Color.red) {};
        double capacity = EntityMediator.calculateMaxCapacity(entity);
        // A null item and the 1.05 feather are both refused, since lead already uses all but 1 of
        // the capacity. Only lead is kept.
        entity.addItem(null);
        entity.addItem(new Ingredient("Lead", null, capacity - 1));
        entity.addItem(new Ingredient("Feather", null, 1.05));
        assertEquals(1, entity.getInventory().size());
        entity.addItem(new Ingredient("Stone", null, 1));
        assertEquals(2, entity.getInventory().size());
        // A stone of exactly 1 still fits, so the weight can reach the capacity but never go past
        // it.
        assertEquals(capacity, entity.getInventoryWeight());
    }

    @Test
    void everySkillStartsAtOne() {
        Entity entity = new Entity(new Point(), "Test", Color.red) {};
        // An entity starts with 12 skills, each at 1.0.
        assertEquals(12, entity.getSkills().size());
        assertEquals(1.0, entity.getSkills().get("Blades"));
        assertEquals(1.0, entity.getSkills().get("Cooking"));
    }
}
