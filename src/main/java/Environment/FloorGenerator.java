/*
 * Builds a floor in four passes that must run in order: fill the grid with tiles, place
 * non-overlapping rectangular rooms and wall off everything else, carve short hallways between
 * nearby rooms through wall tiles with a wall-only breadth-first search, then wall in rooms that
 * got no hallway. Each tile facade carries wall, hallway and door flags plus an adjacent-wall
 * counter, and every step that turns a tile into or out of a wall adjusts that counter on its
 * movable neighbors. Rooms share relationship objects that record hallway points and connection
 * counts, which later passes read. Each pass prints its elapsed time to standard output.
 */
package Environment;

import AI.BreadthFirstSearch;

import Tiles.Tile;
import Tiles.TileFacade;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Random;

class FloorGenerator
{
    static Floor createFloor(FloorParameters params)
    {
        // The facade starts with an empty room collection and a null entry room; addRooms fills
        // both.
        FloorFacade facade = new FloorFacade(params.getLevel(), params.getDimension(), new RoomCollection(), null);
        Floor floor = new Floor(facade);

        long nanoInit = System.nanoTime();
        blank(floor);
        // Elapsed nanoseconds divided by one billion gives seconds.
        System.out.println("Floor initialized in " + (double)(System.nanoTime() - nanoInit)/1000000000 + " seconds");

        nanoInit = System.nanoTime();
        addRooms(floor, params.getRoomDensity(), params.getRoomSizeRange());
        System.out.println("Rooms generated: " + floor.getFacade().getRooms().size() + " in " + (double)(System.nanoTime() - nanoInit)/1000000000 + " seconds");

        nanoInit = System.nanoTime();
        addHallways(floor);
        System.out.println("Hallways generated in " + (double)(System.nanoTime() - nanoInit)/1000000000 + " seconds");

        nanoInit = System.nanoTime();
        removeStrays(floor);
        System.out.println("Stray rooms removed in " + (double)(System.nanoTime() - nanoInit)/1000000000 + " seconds");

        return floor;
    }

    //Blanks out the floor. Adds all tiles and initializes the HashMap.
    private static void blank(Floor floor)
    {
        // Every point from (0,0) to (width-1, height-1) gets a fresh tile, so a 150 by 150 floor
        // holds 22,500 tiles; removeStrays later fetches points inside room bounds without
        // checking that they exist.
        for(int w = 0; w < floor.getFacade().getDimension().width; w++)
            for(int h = 0; h < floor.getFacade().getDimension().height; h++)
            {
                Point point = new Point(w, h);
                floor.put(point, new Tile(point, floor));
            }
    }

    /**
     * Places rooms by random rejection: each try picks a size and position and discards the room
     * if its rectangle intersects any room already accepted.
     */
    private static void addRooms(Floor floor, FloorParameters.RoomDensity density, FloorParameters.RoomSizeRange range)
    {
        int tries = 0;
        ArrayList<Room> roomArrayList = new ArrayList<>();
        FloorFacade floorFacade = floor.getFacade();

        //Density defines the number of placement attempts, sqrt(area)*density
        while(tries < Math.sqrt(floorFacade.getDimension().width * floorFacade.getDimension().height) * density.getValue())
        {
            //Randomly generate room within bounds
            Random rand = new Random(System.nanoTime());
            boolean overlaps = false;

            // Sides fall from min up to max - 1: with VARIED (7, 14) realRange is 7, nextInt gives
            // 0..6, so sides run 7 to 13. Max must exceed min, because nextInt needs a positive
            // bound.
            int realRange = range.getMax() - range.getMin();
            int roomWidth = rand.nextInt(realRange) + range.getMin();
            int roomHeight = rand.nextInt(realRange) + range.getMin();
            // x is at least 3 and the room's last column is at most width - 3; with width 150 and
            // roomWidth 10, nextInt(136) gives x from 3 to 138 and the right border ends at column
            // 147, leaving a wall margin. The floor must be wider than roomWidth + 4.
            int x = 3 + rand.nextInt(floor.getFacade().getDimension().width - (roomWidth + 4));
            int y = 3 + rand.nextInt(floor.getFacade().getDimension().height - (roomHeight + 4));

            Point location = new Point(x, y);

            // Rectangle.intersects needs a positive overlap area, so a new room may sit directly
            // against an existing one with their borders side by side.
            for (Room room : roomArrayList)
                if (room.getBounds().intersects(new Rectangle(location.x, location.y, roomWidth, roomHeight)))
                {
                    overlaps = true;
                    break;
                }

            tries++;

            if(!overlaps) {
                Room room = new Room(location, new Dimension(roomWidth, roomHeight));

                //Set all tiles on the border to be walls and update the adjacent wall count of their neighbours
                for (Point point : room.getEdgeLocations())
                    if (floor.containsKey(point))
                    {
                        Tile tile = floor.get(point);
                        tile.getFacade().setWall(true);
                        tile.getFacade().setHallway(false);

                        for (Tile t : tile.getMovableNeighbors(true, false, true))
                            t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() + 1);
                    }

                roomArrayList.add(room);

                if (location.x > floorFacade.getDimension().width)
                    location.x = 3;

                if (location.y > floorFacade.getDimension().height)
                    location.y = 3;
            }
        }


        //Turn every tile outside of a room into a wall
        boolean inRoom = false;

        // Room.contains covers interior and border tiles, so only tiles outside every room
        // rectangle are walled here. Every tile is checked against every room, and the flag must
        // be reset after each tile as below.
        for(Tile tile : floor.values()) {
            for (Room room : roomArrayList)
                if (room.contains(tile.getFacade().getLocation())) {
                    inRoom = true;
                    break;
                }

            if (!inRoom) {
                tile.getFacade().setWall(true);

                for(Tile t: tile.getMovableNeighbors(true, false, true))
                    t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() + 1);
            }
            inRoom = false;
        }

        // Every ordered pair of distinct rooms gets its own RoomRelationship, so A's entry for B
        // and B's entry for A are separate objects that addHallways updates together. The entry
        // room becomes the first placed room that has another room; with only one room it stays
        // null.
        for(Room room: roomArrayList)
        {
            for(Room otherRoom: roomArrayList)
            {
                if(!room.equals(otherRoom))
                {
                    room.getRoomRelationships().put(otherRoom, new RoomRelationship());

                    if(floorFacade.getEntryRoom() == null)
                        floorFacade.setEntryRoom(room);
                }
            }

            //Move the four corners from the edge list to the corner list
            for(int k = 0; k < room.getEdgeLocations().size(); k++)
            {
                Point edge = room.getEdgeLocations().get(k);
                int x = edge.x;
                int y = edge.y;
                Point location = room.getLocation();
                Dimension dim = room.getSize();

                if((x == location.x && y == location.y) ||
                        (x == location.x + dim.width - 1 && y == location.y) ||
                        (x == location.x && y == location.y + dim.height - 1) ||
                        (x == location.x + dim.width - 1 && y == location.y + dim.height - 1))
                {
                    room.getCornerLocations().add(edge);
                    room.getEdgeLocations().remove(edge);
                }
            }
        }
        // Corners are split off before the rooms are published, so every later reader sees edge
        // lists without corners.
        floorFacade.getRooms().addList(roomArrayList);
    }

    /**
     * Tries every ordered pair of rooms and links them when they have no hallway yet, their
     * top-left corners lie fewer than 20 tiles apart, and the first room is within a random
     * connection cap.
     */
    private static void addHallways(Floor floor)
    {
        int maxHallwayLength = 10;
        RoomRelationship toRoomRelationship = null, fromRoomRelationship = null;

        for(Room room: floor.getFacade().getRooms())
        {
            for(Room otherRoom: floor.getFacade().getRooms())
            {
                Random rand = new Random(System.nanoTime());

                //If the selected rooms are not the same, the room relationship does not have a connection already
                //and the total connections of the room isn't too high

                if(room != otherRoom) {
                    if (room.getRoomRelationships().get(otherRoom).getConnections() < 1) {

                        // getLocation is the top-left corner, so with maxHallwayLength 10 only
                        // rooms whose corners are under 20 tiles apart are considered.
                        if(room.getLocation().distance(otherRoom.getLocation()) < maxHallwayLength * 2)
                        {
                            // The cap is 1 plus a random value below (width+height)/12; a 10 by 13
                            // room gives 23/12 = 1, so nextInt(1) is 0 and the room takes a new
                            // hallway while it has at most 1 connection. Sides of at least 6 keep
                            // the bound positive.
                            if (room.getTotalConnections() <= rand.nextInt((room.getSize().width + room.getSize().height) / 12) + 1)
                            {
                                double leastDistance = maxHallwayLength;
                                Point startEdge = null, endEdge = null;

                                //Find two edge points that are as close as possible (to cut down on BFS search time)
                                for (Point room1Edge : room.getEdgeLocations())
                                {
                                    double distance;
                                    for (Point room2Edge : otherRoom.getEdgeLocations())
                                    {
                                        if ((distance = room1Edge.distance(room2Edge)) < leastDistance && distance > 2)
                                        {
                                            leastDistance = distance;
                                            startEdge = room1Edge;
                                            endEdge = room2Edge;

                                            if (rand.nextInt((int)distance) == 0)
                                                break;
                                        }
                                    }
                                }

                                // Corners were removed from the edge lists, so hallway endpoints
                                // are never room corners. The returned path runs from the end edge
                                // back to the start edge.
                                ArrayList<Tile> hallway = BreadthFirstSearch.BFS(floor.get(startEdge), floor.get(endEdge), true, true, true);

                                // A path is rejected if it is missing, longer than 10 tiles, or
                                // either end tile has more than one movable neighbor; continue
                                // moves on to the next room.
                                if (hallway == null || hallway.size() > maxHallwayLength
                                        || (hallway.get(hallway.size() - 1).getMovableNeighbors(false, false, true).size() > 1
                                        || hallway.get(0).getMovableNeighbors(false, false, true).size() > 1))
                                    continue;
                                else {
                                    // Both directions' relationships and both rooms' totals are
                                    // raised together, so each room sees the link and the
                                    // connection check above blocks a repeat in either order.
                                    toRoomRelationship = room.getRoomRelationships().get(otherRoom);
                                    fromRoomRelationship = otherRoom.getRoomRelationships().get(room);

                                    toRoomRelationship.addConnection();
                                    fromRoomRelationship.addConnection();

                                    room.addConnection();
                                    otherRoom.addConnection();

                                    int progress = 0;
                                    boolean doorSet = false;

                                    for (Tile tile : hallway) {
                                        if (tile == null)
                                            break;

                                        TileFacade facade = tile.getFacade();

                                        if (facade != null) {
                                            facade.setWall(false);
                                            facade.setHallway(true);

                                            // Carving turns a wall into floor, so each neighbor's
                                            // adjacent-wall count drops by one, mirroring the
                                            // increments made when walls were set.
                                            for (Tile t : tile.getMovableNeighbors(true, true, true))
                                                t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() - 1);

                                            //Doors are placed at both ends of the hallway
                                            if (!doorSet || progress == hallway.size() - 1) {
                                                facade.setDoor(true);
                                                doorSet = true;
                                            }

                                            // Both relationship objects get the same points in the
                                            // same order, so each room's view of the hallway
                                            // matches.
                                            toRoomRelationship.addToHallway(facade.getLocation());
                                            fromRoomRelationship.addToHallway(facade.getLocation());
                                        }

                                        progress++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rooms left with no connections are dropped from the collection, and every non-hallway tile
     * in their rectangle is turned back into a wall.
     */
    private static void removeStrays(Floor floor)
    {
        ArrayList<Room> toRemove = new ArrayList<>();

        RoomCollection rooms = floor.getFacade().getRooms();
        for(Room room: rooms)
        {
            if(room.getTotalConnections() == 0)
                toRemove.add(room);
        }

        while(!toRemove.isEmpty())
        {
            Room room = toRemove.remove(0);
            rooms.remove(room);

            //Remove from floor
            for(int x = room.x; x < room.x + room.width; x++)
                for(int y = room.y; y < room.y + room.height; y++)
                {
                    // Every point in the rectangle exists because blank filled the whole grid.
                    Tile tile = floor.get(new Point(x, y));

                    if(!tile.getFacade().isHallway()) {
                        tile.getFacade().setWall(true);
                        tile.getFacade().setHallway(false);
                        tile.getFacade().setDoor(false);

                        // Interior tiles were open floor, so walling them raises each movable
                        // neighbor's adjacent-wall count.
                        for (Tile t : tile.getMovableNeighbors(true, false, true))
                            t.getFacade().setAdjacentWalls(t.getFacade().getAdjacentWalls() + 1);
                    }
                }
        }
    }
}
