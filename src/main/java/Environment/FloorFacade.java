/*
 * Holds a floor's fixed dimension and level alongside its room collection and entry room. The
 * generator creates it with an empty collection and no entry room, then fills both while placing
 * rooms.
 */
package Environment;

import java.awt.Dimension;

public class FloorFacade
{
    private final Dimension dimension;
    private final int level;
    /**
     * Stays null until the generator assigns a room that has at least one other room.
     */
    private Room entryRoom;
    private RoomCollection rooms;

    public FloorFacade(int level, Dimension dimension, RoomCollection rooms, Room entryRoom)
    {
        this.dimension = dimension;
        this.level = level;
        this.entryRoom = entryRoom;
        this.rooms = rooms;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public int getLevel() {
        return level;
    }

    public Room getEntryRoom() {
        return entryRoom;
    }

    public RoomCollection getRooms() {
        return rooms;
    }

    public void setEntryRoom(Room entryRoom) {
        this.entryRoom = entryRoom;
    }
}
