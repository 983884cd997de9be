/*
 * Keeps an entity's equipped items as a plain list and works out slots from each item's
 * lower-cased name, except the weapon slot, which is found by Weapon type. The is*Equipped methods
 * report whether any listed item matches a slot's keywords. The unequip* methods remove only the
 * first match in list order. Nothing here limits a slot to one item, because items are added
 * through the inherited ArrayList methods. An item whose name contains no keyword, such as "Steel
 * Band", counts toward no slot.
 */
package GameObjects.Entities.Composition;

import GameObjects.Items.Item;
import GameObjects.Items.Weapon;

import java.util.ArrayList;

public class Equips extends ArrayList<Item> {

    public Equips(){

    }

    /**
     * Matching is by substring, so "Iron Kiteshield" counts as a shield because its lower-cased
     * name contains "shield".
     */
    public boolean isShieldEquipped(){
        for(Item item : this)
            if(item.getName().toLowerCase().contains("shield") || item.getName().toLowerCase().contains("buckler"))
                return true;
        return false;
    }

    /**
     * Any name containing "cap" or "helmet" counts, so "Mage Cap" and "Iron Helmet" both fill the
     * head slot.
     */
    public boolean isHeadEquipped(){
        for(Item item : this){
            if(item.getName().toLowerCase().contains("cap") || item.getName().toLowerCase().contains("helmet"))
                return true;
        }
        return false;
    }

    public boolean isFeetEquipped(){
        for(Item item : this){
            if(item.getName().toLowerCase().contains("boots") || item.getName().toLowerCase().contains("sneakers")
                    || item.getName().toLowerCase().contains("shoes"))
                return true;
        }
        return false;
    }

    public boolean isTorsoEquipped(){
        for(Item item : this){
            if(item.getName().toLowerCase().contains("chestplate") || item.getName().toLowerCase().contains("sweater")
                    || item.getName().toLowerCase().contains("shirt"))
                return true;
        }
        return false;
    }

    /**
     * Uses a type test rather than the name, so an instance of any Weapon subclass also counts.
     */
    public boolean isWeaponEquipped(){
        for(Item item : this){
            if(Weapon.class.isInstance(item))
                return true;
        }
        return false;
    }

    public boolean isNeckEquipped(){
        for(Item item : this){
            if(item.getName().toLowerCase().contains("necklace")
                    || item.getName().toLowerCase().contains("amulet")
                    || item.getName().toLowerCase().contains("medallion"))
                return true;
        }

        return false;
    }

    /**
     * The loop breaks right after the removal, so only the first matching item goes and the index
     * never steps past a shifted element; remove(Object) drops the first element equal to item.
     */
    public void unequipShield(){
        Item item;
        for(int i = 0; i < this.size(); i++){
            item = this.get(i);
            if(this.contains(item))
            {
                if(item.getName().toLowerCase().contains("shield")
                        || item.getName().toLowerCase().contains("buckler")) {
                    this.remove(item);
                    break;
                }
            }
        }
    }

    public void unequipHead(){
        Item item;
        for(int i = 0; i < this.size(); i++){
            item = this.get(i);
            if(this.contains(item))
            {
                if(item.getName().toLowerCase().contains("helmet")
                        || item.getName().toLowerCase().contains("cap")) {
                    this.remove(item);
                    break;
                }
            }
        }
    }

    public void unequipFeet(){
        Item item;
        for(int i = 0; i < this.size(); i++){
            item = this.get(i);
            if(this.contains(item))
            {
                if(item.getName().toLowerCase().contains("shoes")
                        || item.getName().toLowerCase().contains("sneakers")
                        || item.getName().toLowerCase().contains("boots")) {
                    this.remove(item);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same keywords as isTorsoEquipped, so the two methods agree on what counts as a
     * torso item.
     */
    public void unequipTorso(){
        Item item;
        for(int i = 0; i < this.size(); i++){
            item = this.get(i);
            if(this.contains(item))
            {
                if(item.getName().toLowerCase().contains("chestplate")
                        || item.getName().toLowerCase().contains("sweater")
                        || item.getName().toLowerCase().contains("shirt")) {
                    this.remove(item);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first Weapon by type, which may differ from the weapon that
     * EntityMediator.calculateAttackDamage uses, since that method takes the last one in the list.
     */
    public void unequipWeapon(){
        Item item;
        for(int i = 0; i < this.size(); i++){
            item = this.get(i);
            if(this.contains(item))
            {
                if(Weapon.class.isInstance(item)) {
                    this.remove(item);
                    break;
                }
            }
        }
    }

    /**
     * An empty list or one with no matching name leaves the list unchanged.
     */
    public void unequipNeck(){
        Item item;
        for(int i = 0; i < this.size(); i++){
            item = this.get(i);
            if(this.contains(item))
            {
                if(item.getName().toLowerCase().contains("necklace")
                        || item.getName().toLowerCase().contains("amulet")
                        || item.getName().toLowerCase().contains("medallion")) {
                    this.remove(item);
                    break;
                }
            }
        }
    }

}
