/*
 * Holds an entity's six base stats and the current and maximum HP and FO derived from them. Either
 * constructor first sets the six stats, from randomly spread points or from explicit values, and
 * then calls finish, so HP and FO are always computed from final stats and start equal to their
 * maximums. The class exposes only getters.
 */
package GameObjects.Entities.Composition;

import java.util.Random;

public class Attributes {

    private int strength; //attack damage, hp and carry-capacity
    private int dexterity;
    private int speed;
    private int intellect; //adds to FO
    private int wisdom; //adds to FO
    private int constitution; //hp, str and con determine carry-capacity

    //current HP and FO
    private int hp;
    private int fo; //"focus points"

    //max HP and FO
    private int maxHP;
    private int maxFO;

    public Attributes(int points){
        randomize(points);
        finish();
    }

    public Attributes(int str, int dex, int cons, int intel, int wis, int spe){
        this.strength = str;
        this.dexterity = dex;
        this.constitution = cons;
        this.intellect = intel;
        this.wisdom = wis;
        this.speed = spe;
        finish();
    }

    /**
     * Every stat starts at 1 and each point adds 1 to a stat chosen uniformly at random, so the
     * stats always sum to 6 plus points; zero or negative points leave all six at 1. For example,
     * 40 points give a total of 46.
     */
    private void randomize(int points){
        strength = 1;
        dexterity = 1;
        constitution = 1;
        intellect = 1;
        wisdom = 1;
        speed = 1;

        // Seeded from System.nanoTime so that entities built in quick succession still get
        // different spreads.
        Random rand = new Random(System.nanoTime());

        while(points > 0){
            int att = rand.nextInt(6);
            switch (att){
                case 0:
                    strength++;
                    break;
                case 1:
                    dexterity++;
                    break;
                case 2:
                    speed++;
                    break;
                case 3:
                    intellect++;
                    break;
                case 4:
                    wisdom++;
                    break;
                case 5:
                    constitution++;
                    break;
            }
            points--;
        }
    }

    /**
     * For example, constitution 5 and strength 8 give hp = 100 + 125 + 80 = 305, and wisdom 4 with
     * intellect 3 give fo = 60 + 20 + 6 = 86.
     */
    private void finish(){
        hp = 100 + (constitution * 25 + strength * 10);
        maxHP = hp;

        fo = 60 + (wisdom * 5 + intellect * 2);
        maxFO = fo;
    }

    //Getter Functions

    public int getStrength(){
        return strength;
    }

    public int getDexterity(){
        return dexterity;
    }

    public int getSpeed(){
        return speed;
    }

    public int getIntellect(){
        return intellect;
    }

    public int getWisdom(){ return wisdom; }

    public int getConstitution(){
        return constitution;
    }

    public int getHP(){ return hp; }

    public int getFO(){ return fo; }

    public int getMaxHP(){ return maxHP; }

    public int getMaxFO(){ return maxFO; }

}
