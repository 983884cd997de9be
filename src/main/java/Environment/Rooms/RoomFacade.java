/*
 * Declares a room facade class that has no fields or methods.
 */
package Environment.Rooms;

public class RoomFacade {
}
