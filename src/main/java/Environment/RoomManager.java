package Environment;

import java.awt.Point;

public class RoomManager
{
    //Corners and non-door hallway tiles only count when cornersValid is set
    public static Room getRoomAt(Floor floor, Point point, boolean cornersValid)
    {
        for(Room room: floor.getFacade().getRooms())
        {
            // && binds tighter than ||, so a door tile matches even when it is a corner or a
            // hallway tile.
            if(room.contains(point) && (cornersValid || (!room.getCornerLocations().contains(point) && !floor.get(point).getFacade().isHallway() || floor.get(point).getFacade().isDoor())))
                return room;
        }
        return null;
    }
}
