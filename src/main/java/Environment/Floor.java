/*
 * Maps each grid point to its tile, and carries a facade with the floor's size, level and rooms.
 */
package Environment;

import Tiles.Tile;

import java.awt.Point;
import java.util.HashMap;

public class Floor extends HashMap<Point, Tile>
{
    private FloorFacade facade;

    Floor(FloorFacade facade) {
        this.facade = facade;
    }

    public FloorFacade getFacade() {
        return facade;
    }
}
