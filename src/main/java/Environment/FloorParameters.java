/*
 * Bundles the settings the floor generator reads: grid size, level, how many room placement
 * attempts to make and which room sizes to draw. All four fields are final, so instances never
 * change after construction.
 */
package Environment;

import java.awt.Dimension;
import java.awt.Point;

class FloorParameters
{
    private final Dimension dimension;
    private final int level;
    private final RoomDensity roomDensity;
    private final RoomSizeRange roomSizeRange;

    enum RoomDensity
    {
        /**
         * Each value multiplies sqrt(width*height) to give the number of placement tries; SPARSE
         * on a 55 by 55 floor gives 55 tries, MEDIUM gives 8,250.
         */
        SPARSE(1),
        LOW(25),
        MEDIUM(150),
        HIGH(250),
        DENSE(550),
        PACKED(1000);

        private int value;
        RoomDensity(int v) { value = v; }
        int getValue() { return value; }
    }

    enum RoomSizeRange
    {
        /**
         * Each point holds the minimum side as x and the maximum as y; the generator draws sides
         * from min up to max - 1, so TINY yields sides 6 to 8.
         */
        TINY(new Point(6, 9)),
        TINY_SMALL(new Point(6, 10)),
        SMALL(new Point(7, 10)),
        SMALL_MEDIUM(new Point(6, 13)),
        MEDIUM(new Point(9, 13)),
        MEDIUM_LARGE(new Point(9, 15)),
        LARGE(new Point(12, 15)),
        VARIED(new Point(7, 14));

        Point range;
        RoomSizeRange(Point p) { range = p; }
        public int getMin() { return range.x; }
        public int getMax() { return range.y; }
    }

    FloorParameters(Dimension dimension, int level, RoomDensity density, RoomSizeRange roomRange)
    {
        this.dimension = dimension;
        this.level = level;
        this.roomDensity = density;
        this.roomSizeRange = roomRange;
    }

    Dimension getDimension() {
        return dimension;
    }

    int getLevel() {
        return level;
    }

    RoomDensity getRoomDensity() {
        return roomDensity;
    }

    RoomSizeRange getRoomSizeRange() {
        return roomSizeRange;
    }
}
