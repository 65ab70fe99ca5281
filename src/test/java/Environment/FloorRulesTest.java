/*
 * Checks floor rules through their public helpers: a generated 55×55 floor, the breadth-first path
 * search through solid wall, and the walkability test. Hand-built floors come from blankFloor,
 * which gives every cell of a width-by-height grid its own Tile, each with the same wall flag.
 */
package Environment;

import AI.BreadthFirstSearch;

import ObdeRio.GameActor;

import Tiles.Tile;
import Tiles.TileFacade;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FloorRulesTest {

    /**
     * Every point from (0,0) to (width-1, height-1) gets a tile, and the FloorFacade gets an empty
     * RoomCollection, so these floors start without rooms.
     */
    private static Floor blankFloor(int width, int height, boolean walls) {
        Floor floor = new Floor(new FloorFacade(1, new Dimension(width, height), new RoomCollection(), null));
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                Point point = new Point(x, y);
                floor.put(point, new Tile(point, floor));
                floor.get(point).getFacade().setWall(walls);
            }
        return floor;
    }

    /**
     * Every generated room needs at least one connection and must overlap no other room. Any
     * non-wall tile must be a hallway or lie inside a room, and its location is printed if it
     * fails.
     */
    @Test
    void generatedFloorKeepsConnectedRoomsApartAndWallsUpEverythingElse() {
        Floor floor = FloorGenerator.createFloor(new FloorParameters(new Dimension(55, 55), 1,
                FloorParameters.RoomDensity.MEDIUM, FloorParameters.RoomSizeRange.VARIED));
        RoomCollection rooms = floor.getFacade().getRooms();
        assertFalse(rooms.isEmpty());
        for (Room room : rooms) {
            assertTrue(room.getTotalConnections() > 0);
            for (Room other : rooms)
                assertTrue(room == other || !room.intersects(other));
        }
        for (Tile tile : floor.values()) {
            TileFacade facade = tile.getFacade();
            if (!facade.isWall())
                assertTrue(facade.isHallway() || rooms.getRoomAt(facade.getLocation()) != null, facade.getLocation().toString());
        }
    }

    /**
     * On an all-wall 7×7 floor, a search from (1,1) to itself returns null. From (1,1) to (5,5) it
     * takes 4 steps in x plus 4 in y, which is 8 moves and so 9 tiles, listed from the goal back
     * to the start.
     */
    @Test
    void hallwaySearchFindsTheShortestPathThroughSolidWallOnly() {
        Floor floor = blankFloor(7, 7, true);
        Tile from = floor.get(new Point(1, 1)), to = floor.get(new Point(5, 5));
        assertNull(BreadthFirstSearch.BFS(from, from, true, true, true));

        ArrayList<Tile> path = BreadthFirstSearch.BFS(from, to, true, true, true);
        assertEquals(9, path.size());
        assertSame(to, path.get(0));
        assertSame(from, path.get(8));
        // A distance of exactly 1.0 between neighbours means each step is one tile along x or y,
        // never diagonal.
        for (int i = 1; i < path.size(); i++)
            assertEquals(1.0, path.get(i).getFacade().getLocation().distance(path.get(i - 1).getFacade().getLocation()));

        // wall tiles beside open floor are never carved, so an open column cuts the way
        for (int y = 0; y < 6; y++)
            floor.get(new Point(3, y)).getFacade().setWall(false);
        // Column x=3 is opened for y from 0 to 5. That leaves (2,y), (4,y) and (3,6) all beside
        // open floor, so no wall tile can link x<3 to x>3 and the search to (5,1) returns null.
        assertNull(BreadthFirstSearch.BFS(from, floor.get(new Point(5, 1)), true, true, true));
    }

    /**
     * On a 2×1 open floor, (0,0) is walkable and (2,0), which lies outside the floor, is refused.
     * The last two flags change the result: with the fourth true an occupied tile passes, with the
     * third true a door tile fails, and a wall fails either way.
     */
    @Test
    void walkableAtRefusesWallsActorsDoorsAndTilesOutsideTheFloor() {
        Floor floor = blankFloor(2, 1, false);
        Point open = new Point(0, 0), other = new Point(1, 0);
        TileFacade facade = floor.get(open).getFacade();
        assertTrue(FloorManager.walkableAt(open, floor, true, false));
        assertFalse(FloorManager.walkableAt(new Point(2, 0), floor, false, true));

        // An empty anonymous subclass is enough here, because GameActor is abstract but declares
        // no abstract methods.
        facade.setObjectContained(new GameActor(open, Color.red) { });
        assertFalse(FloorManager.walkableAt(open, floor, false, false));
        assertTrue(FloorManager.walkableAt(open, floor, false, true));

        facade.setDoor(true);
        assertFalse(FloorManager.walkableAt(open, floor, true, true));
        assertTrue(FloorManager.walkableAt(open, floor, false, true));

        floor.get(other).getFacade().setWall(true);
        assertFalse(FloorManager.walkableAt(other, floor, false, true));
    }
}
