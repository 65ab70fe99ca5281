/*
 * Room list for a floor with random selection, lookup of the room whose interior holds a point,
 * and bulk adding from the generator.
 */
package Environment;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

public class RoomCollection extends ArrayList<Room>
{
    /**
     * Throws on an empty collection, because nextInt needs a positive bound.
     */
    public Room getRandomRoom() {
        Random rand = new Random(System.nanoTime());

            return this.get(rand.nextInt(this.size()));
    }

    public Room getRoomAt(Point location)
    {
        for(Room room: this)
        {
            // Points in the edge or corner list are excluded, so only interior tiles match.
            if(room.contains(location) && !room.getEdgeLocations().contains(location) && !room.getCornerLocations().contains(location))
                return room;
        }
        return null;
    }

    public void addList(ArrayList<Room> rooms)
    {
        this.addAll(rooms);
    }
}
