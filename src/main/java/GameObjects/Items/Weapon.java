/*
 * Weapon item whose value and printed text both come from its threat figure; copies get a new
 * random ID.
 */
package GameObjects.Items;

import java.util.Random;

public class Weapon extends Item
{
    private double threat;

    public Weapon(String name, double threat, String path, double weight)
    {
        super(name, path, weight,0);
        this.threat = threat;
    }

    public Weapon(Weapon weapon)
    {
        super(weapon.getName(), weapon.getImageUrl(),weapon.getWeight(),random.nextLong());
        this.threat = weapon.threat;
    }


    /**
     * Hides Item's inherited generator, so Weapon copies draw their IDs from this separate
     * instance.
     */
    private static Random random = new Random();


    @Override
    public String toString() {
        return getName() + ", " + threat +" damage";
    }

    @Override
    public double getValue()
    {
        return threat;
    }
}
