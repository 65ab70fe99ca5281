/*
 * Decides whether a point on a floor can be walked: it must exist, not be a wall, hold no object
 * unless actors are ignored, and not be a door when doors collide.
 */
package Environment;

import Tiles.TileFacade;

import java.awt.Point;

public class FloorManager
{
    public static boolean walkableAt(Point point, Floor floor, boolean doorsCollide, boolean ignoreActors)
    {
        if(floor.containsKey(point)) {
            TileFacade facade = floor.get(point).getFacade();

            return !facade.isWall() && ((facade.getObjectContained() == null) || ignoreActors) &&
                    (!doorsCollide || !facade.isDoor());
        }
        return false;
    }
}
