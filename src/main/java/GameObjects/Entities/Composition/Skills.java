/*
 * Maps twelve fixed skill names to a level, each starting at 1.0; the constructor stores the given
 * Attributes, but nothing here reads them.
 */
package GameObjects.Entities.Composition;

import java.util.HashMap;

public class Skills extends HashMap<String, Double> {

    private static final String[] SKILL_NAMES ={"Blades", "Maces", "Axes", "Polearms", "Dark Magic", "Light Magic",
            "Incantations", "Chemistry", "Metalworking", "Woodworking", "Repair", "Cooking"};

    private Attributes attributes;

    public Skills(Attributes attributes){
        this.attributes = attributes;

        for(String string : SKILL_NAMES)
            put(string,1.0);
    }

}
