package Environment;

/**
 * A part of the floor the player can discover, such as a room or a hallway.
 */
public interface Discoverable {
    void discover();

    boolean isDiscovered();
}
