/*
 * Food item whose value is its gain amount.
 */
package GameObjects.Items;

public class Food extends Item
{
    private int gain;



    public Food(String name, int gain, String path, double weight)
    {
        super(name, path, weight, 0);
        this.gain = gain;
        // the superclass constructor sets name, imageURL, weight and uniqueID
    }

    public Food(Food food)
    {
        // A copy gets a new random ID from Item's generator, whereas the main constructor always
        // passes ID 0.
        super(food.getName(),food.getImageUrl(),food.getWeight(),random.nextLong());
        gain = food.gain;
    }



    @Override
    public double getValue()
    {
        return gain;
    }
}
