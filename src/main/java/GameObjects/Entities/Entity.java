/*
 * Base for objects on a floor that have a name, stats, skills, equipment and an inventory limited
 * by weight. The constructor gets randomized Attributes and matching Skills from EntityFactory
 * with 40 points and starts with empty equipment and an empty inventory. addItem checks the load
 * against EntityMediator.calculateMaxCapacity. The inventory field is package-visible so that
 * Player can override addItem.
 */
package GameObjects.Entities;

import GameObjects.Entities.Composition.Attributes;
import GameObjects.Entities.Composition.Equips;
import GameObjects.Entities.Composition.Skills;
import GameObjects.Factories.EntityFactory;
import GameObjects.GameObject;
import GameObjects.Items.Item;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

public abstract class Entity extends GameObject {

    private String name;
    private Attributes attributes;
    private Skills skills;
    private Equips equipment;
    ArrayList<Item> inventory;

    /**
     * Creates an entity with randomized attributes, fresh skills, no equipment and an empty inventory.
     * @param location position on the floor
     * @param name display name
     * @param color draw color
     */
    Entity(Point location, String name, Color color){
        super(location, color);
        this.name = name;
        inventory = new ArrayList<>();

        // The casts depend on the factory returning Attributes at index 0 and Skills at index 1.
        Object[] data = EntityFactory.createEntityData(40,"P");
        this.attributes = (Attributes) data[0];
        this.skills = (Skills) data[1];
        this.equipment = new Equips();
    }

    /**
     * A null item or one that would exceed capacity is dropped without notice, and a load exactly
     * at capacity is allowed; with capacity 11 and 10.5 carried, an item of weight 0.5 is
     * accepted.
     */
    public void addItem(Item item){
        if(item != null && (getInventoryWeight() + item.getWeight()) <= EntityMediator.calculateMaxCapacity(this))
            inventory.add(item);
    }

    public double getInventoryWeight(){
        double total = 0;
        for(Item i : inventory)
            total += i.getWeight();
        return total;
    }

    /**
     * Returns the live list, so changes made by callers bypass the weight check in addItem.
     */
    public ArrayList<Item> getInventory(){
        return inventory;
    }

    public String getName() {
        return name;
    }

    public Attributes getAttributes(){ return attributes; }

    public Skills getSkills(){ return skills; }

    public Equips getEquipment(){ return equipment; }

}
