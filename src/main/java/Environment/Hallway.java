/*
 * Ordered points of the hallway carved between two rooms, with a flag for whether it has been
 * discovered.
 */
package Environment;

import java.awt.Point;
import java.util.LinkedList;

public class Hallway extends LinkedList<Point> implements Discoverable {
    private boolean discovered;

    @Override
    public void discover() {
        discovered = true;
    }

    @Override
    public boolean isDiscovered() {
        return discovered;
    }
}
