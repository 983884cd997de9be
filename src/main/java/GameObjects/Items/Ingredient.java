/*
 * Ingredient item with no stat of its own; copies take a fresh random ID.
 */
package GameObjects.Items;

public class Ingredient extends Item
{
    public Ingredient(String name, String imageURL, double weight)
    {
        super(name, imageURL, weight, 0);
    }

    public Ingredient(Ingredient ingredient)
    {
        super(ingredient.getName(),ingredient.getImageUrl(),ingredient.getWeight(),random.nextLong());
    }

    @Override
    public double getValue() {
        // Fixed value, the same for every ingredient.
        return -1.0;
    }
}
