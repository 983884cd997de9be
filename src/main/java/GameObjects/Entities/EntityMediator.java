/*
 * Static formulas that turn an entity's attributes and equipment into attack damage and carrying
 * capacity.
 */
package GameObjects.Entities;

import GameObjects.Factories.ItemFactory;
import GameObjects.Items.Item;
import GameObjects.Items.Weapon;

public class EntityMediator {

    /**
     * The last Weapon in the equipment wins, or BARE_FISTS if there is none. With weapon value 0
     * and strength 4: (int)(1^2 * 2) + 4/2 = 4.
     */
    public static int calculateAttackDamage(Entity entity){
        Weapon weapon = ItemFactory.BARE_FISTS;
        double val = Math.sqrt(entity.getAttributes().getStrength());

        for(Item item : entity.getEquipment())
            if(Weapon.class.isInstance(item))
                weapon = (Weapon)item;

        return (int)(Math.pow(Math.sqrt(weapon.getValue() + 1), val)
                * Math.sqrt(entity.getAttributes().getStrength()))
                + entity.getAttributes().getStrength()/2;
    }

    /**
     * For example, constitution 5 and strength 8 give 5 + (int)(5.33 + 1) = 11.
     */
    public static int calculateMaxCapacity(Entity entity){
        return entity.getAttributes().getConstitution()
                + (int)(entity.getAttributes().getStrength()*(2.0/3) + 1);
    }

}
