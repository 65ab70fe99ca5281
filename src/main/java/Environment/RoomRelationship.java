/*
 * Records one room's link to another: the hallway points carved between them and how many hallways
 * joined them. Each direction of a pair has its own instance.
 */
package Environment;

import java.awt.Point;

public class RoomRelationship
{
    private Hallway hallway;
    private int connections = 0;

    RoomRelationship()
    {
        hallway = new Hallway();
    }

    int getConnections() {
        return connections;
    }

    void addToHallway(Point point) {
        hallway.add(point);
    }

    public Hallway getHallway() {
        return hallway;
    }

    void addConnection() { connections++; }
}
