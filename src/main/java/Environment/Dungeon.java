/*
 * Holds the dungeon as an ordered list of floors. The constructor generates a single floor from
 * the 150 by 150 classic preset with dense room placement, so a new dungeon holds exactly one
 * floor.
 */
package Environment;

import java.awt.Dimension;
import java.util.LinkedList;

public class Dungeon extends LinkedList<Floor> {

    /**
     * Each preset gives a grid size in tiles, a level number, a placement density and a room size
     * range; density scales how many placement attempts the generator makes.
     */
    private static final FloorParameters SMALL_FLOOR = new FloorParameters(
            new Dimension(55, 55), 1,
            FloorParameters.RoomDensity.MEDIUM,
            FloorParameters.RoomSizeRange.VARIED);

    private static final FloorParameters MEDIUM_FLOOR = new FloorParameters(
            new Dimension(75, 75), 1,
            FloorParameters.RoomDensity.HIGH,
            FloorParameters.RoomSizeRange.VARIED);

    private static final FloorParameters LARGE_FLOOR = new FloorParameters(
            new Dimension(200, 200), 1,
            FloorParameters.RoomDensity.DENSE,
            FloorParameters.RoomSizeRange.VARIED);

    private static final FloorParameters CLASSIC_FLOOR = new FloorParameters(
            new Dimension(150, 150), 1,
            FloorParameters.RoomDensity.DENSE,
            FloorParameters.RoomSizeRange.VARIED);

    private static final FloorParameters DISCONNECTED_FLOOR = new FloorParameters(
            new Dimension(70, 70), 1,
            FloorParameters.RoomDensity.MEDIUM,
            FloorParameters.RoomSizeRange.VARIED);

    public Dungeon(){
        // Generation runs synchronously, so constructing a dungeon blocks until rooms, hallways
        // and stray removal are done.
        add(FloorGenerator.createFloor(CLASSIC_FLOOR));
    }
}
