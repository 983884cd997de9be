/*
 * The entity the user controls; its addItem applies the same weight check as Entity's and also
 * shows each accepted item in the GUI grid.
 */
package GameObjects.Entities;

import Game.GUI.ComponentManager;

import GameObjects.Items.Item;

import java.awt.Color;
import java.awt.Point;

public class Player extends Entity {

    Player(Point location, String name, Color color){
        super(location, name, color);
    }

    @Override
    public void addItem(Item item){
        if(item != null && (getInventoryWeight() + item.getWeight()) <= EntityMediator.calculateMaxCapacity(this)) {
            inventory.add(item);
            ComponentManager.addItemToGrid(item);
        }
    }

}
