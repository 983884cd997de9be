/*
 * Base for every item: holds a name, image path, weight and an ID fixed at construction, and
 * leaves getValue to each subclass.
 */
package GameObjects.Items;

import java.util.Random;

public abstract class Item
{
    private String imageUrl;
    private String name;
    private double weight;
    private long uniqueID;
    /**
     * Used by subclass copy constructors to draw new IDs; the constructors that build items
     * directly pass 0 instead.
     */
    protected static Random random = new Random();

    public Item(String name, String imageURL, double weight, long id)
    {
        this.name = name;
        imageUrl = imageURL;
        this.weight = weight;
        this.uniqueID = id;
    }

    public String getName()
    {
        return name;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public abstract double getValue();

    public double getWeight()
    {
        return weight;
    }

    public long getUniqueID()
    {
        return uniqueID;
    }
}
