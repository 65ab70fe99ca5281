/*
 * Represents a rectangular room by its bounds, its border points split into side edges and
 * corners, and a relationship entry for every other room on the floor. The constructor fills only
 * the edge list; the generator later moves the four corners into the corner list, records the
 * relationships and counts hallway connections through addConnection.
 */
package Environment;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

public class Room extends Rectangle implements Discoverable {
    private boolean discovered;
    private ArrayList<Point> edgeLocations, cornerLocations;
    private HashMap<Room, RoomRelationship> roomRelationships;
    private int totalConnections = 0;

    Room(Point location, Dimension dim)
    {
        super(location, dim);
        discovered = false;
        roomRelationships = new HashMap<>();
        edgeLocations = new ArrayList<>();
        cornerLocations = new ArrayList<>();

        // Border points are gathered column by column, top to bottom within each column; a 7 by 7
        // room yields 49 - 25 = 24 points.
        for(int w = location.x; w < location.x + dim.width; w++)
            for(int h = location.y; h < location.y + dim.height; h++)
            {
                if(w == location.x || w == location.x + dim.width - 1 || h == location.y || h == location.y + dim.height - 1)
                    edgeLocations.add(new Point(w, h));
            }
    }

    public ArrayList<Point> getEdgeLocations() {
        return edgeLocations;
    }

    public HashMap<Room, RoomRelationship> getRoomRelationships() {
        return roomRelationships;
    }

    int getTotalConnections() {
        return totalConnections;
    }

    void addConnection() {  totalConnections++; }

    @Override
    public boolean isDiscovered() {
        return discovered;
    }

    @Override
    public void discover() {
        this.discovered = true;
    }

    public ArrayList<Point> getCornerLocations() {
        return cornerLocations;
    }

    /**
     * Returns the first hallway, in HashMap order, whose points include the location, or null if
     * none does.
     */
    public Hallway getHallwayAt(Point location)
    {
        for(RoomRelationship relationship: roomRelationships.values())
            if(relationship.getHallway().contains(location))
                return relationship.getHallway();
        return null;
    }
}
