package GameObjects.Factories;

import GameObjects.Entities.Composition.Attributes;
import GameObjects.Entities.Composition.Skills;

public class EntityFactory {

    //Returns data for the construction of an Entity Object:
    //[0] = Attributes, [1] = Skills
    //flags is currently unused
    public static Object[] createEntityData(int points, String flags){
        Object[] data = new Object[2];

        data[0] = new Attributes(points);
        // Skills receive the very Attributes stored in slot 0, so callers must read both from this
        // same array.
        data[1] = new Skills((Attributes)data[0]);

        return data;
    }

}
