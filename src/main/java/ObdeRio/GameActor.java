package ObdeRio;

import java.awt.Color;
import java.awt.Point;

/**
 * Any object that stands on a tile of the floor and is drawn there, such as the Player.
 */
public abstract class GameActor {
    //the tile index this object stands on, moved in place when the object moves
    protected Point location;

    //the color this object is drawn in
    protected Color color;

    /**
     * The given Point is stored, not copied, so the caller and this actor share one location
     * object.
     */
    public GameActor(Point location, Color color) {
        this.location = location;
        this.color = color;
    }

    /**
     * returns the location, the object's own Point
     *
     * @return Point
     */
    public Point getLocation() {
        return location;
    }

    /**
     * returns the color
     *
     * @return Color
     */
    public Color getColor() {
        return color;
    }
}
