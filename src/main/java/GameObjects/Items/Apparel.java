/*
 * Apparel item whose value is its defense; the copy constructor copies name, image, weight and
 * defense but draws a fresh random ID.
 */
package GameObjects.Items;

public class Apparel extends Item
{
    private int defense;


    public Apparel(String name, int def, String path, double weight)
    {
        super(name, path, weight, 0);
        defense = def;
    }

    public Apparel(Apparel apparel)
    {
        super(apparel.getName(),apparel.getImageUrl(),apparel.getWeight(),random.nextLong());
        defense = apparel.defense;
    }



    @Override
    public double getValue()
    {
        return defense;
    }
}
