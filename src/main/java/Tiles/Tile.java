/*
 * Each tile owns one TileFacade built from its location and floor. getMovableNeighbors looks only
 * at the four orthogonal points around that location and asks FloorManager.walkableAt about each,
 * passing on the door and actor flags. It can also return blocked points that still exist on the
 * floor.
 */
package Tiles;

import Environment.Floor;
import Environment.FloorManager;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Tile class
 */
public class Tile {
    //tile facade
    private TileFacade facade;

    public Tile(Point location, Floor floor) {
        this.facade = new TileFacade(location, floor);
    }

    public TileFacade getFacade() {
        return facade;
    }

    /**
     * Neighbors are added in the order right, left, top, bottom. When includesWalls is true, a
     * point that is not walkable is still added if the floor has a key for it, so points outside
     * the floor are left out.
     */
    public ArrayList<Tile> getMovableNeighbors(boolean includesWalls, boolean doorCollide, boolean ignoreActors) {
        Floor floor = facade.getFloor();
        ArrayList<Tile> neighbors = new ArrayList<>();

        Point location = facade.getLocation();
        Point right = new Point(location.x + 1, location.y);
        Point left = new Point(location.x - 1, location.y);
        Point top = new Point(location.x, location.y - 1);
        Point bottom = new Point(location.x, location.y + 1);

        boolean rightAvailable = FloorManager.walkableAt(right, floor, doorCollide, ignoreActors);
        boolean leftAvailable = FloorManager.walkableAt(left, floor, doorCollide, ignoreActors);
        boolean topAvailable = FloorManager.walkableAt(top, floor, doorCollide, ignoreActors);
        boolean bottomAvailable = FloorManager.walkableAt(bottom, floor, doorCollide, ignoreActors);


        if (rightAvailable || (includesWalls && floor.containsKey(right))) {
            neighbors.add(floor.get(right));
        }
        if (leftAvailable || (includesWalls && floor.containsKey(left))) {
            neighbors.add(floor.get(left));
        }
        if (topAvailable || (includesWalls && floor.containsKey(top))) {
            neighbors.add(floor.get(top));
        }
        if (bottomAvailable || (includesWalls && floor.containsKey(bottom))) {
            neighbors.add(floor.get(bottom));
        }

        return neighbors;
    }


}
