package Tiles;

import Environment.Floor;

import Game.CameraManager;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Tile manager handles the tiles that make up the floors
 */
public class TileManager {

    //size of a (square) tile
    private static int tileSize = 32;

    /**
     * returns the tile size
     *
     * @return
     */
    public static int getTileSize() {
        return tileSize;
    }

    /**
     * This retrieves the tile the pointer is pointing at.
     *
     * @param floor            floor object
     * @param locationOnScreen screen location the pointer position is measured from
     * @return Tile object
     */
    public static Tile getTileAtPointerLocation(Floor floor, Point locationOnScreen) {
        // The pointer's screen position minus the component's screen origin gives pixels relative
        // to the component.
        Point pointerLoc = new Point((int) MouseInfo.getPointerInfo().getLocation().getX() -
                (int) locationOnScreen.getX(), (int) MouseInfo.getPointerInfo().getLocation().getY() -
                (int) locationOnScreen.getY());

        // Adding the camera offset and dividing by tileSize gives tile coordinates. For example,
        // pointer x 100, camera left 60 and tileSize 32 give (100 + 60) / 32 = 5.
        Point tilePoint = new Point((pointerLoc.x + CameraManager.getCurrentCamera().getLeft()) / tileSize,
                (pointerLoc.y + CameraManager.getCurrentCamera().getTop()) / tileSize);
        return floor.get(tilePoint);
    }


    public static class ZoomAction extends AbstractAction {
        private boolean zoomIn;

        public ZoomAction(boolean zoomIn) {
            this.zoomIn = zoomIn;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // tileSize moves in steps of 2 between 4 and 66. Starting at 32, it stays even;
            // zooming in from 64 reaches 66 and then stops.
            if (zoomIn && tileSize < 66) {
                tileSize += 2;
            } else if (!zoomIn && tileSize > 4) {
                tileSize -= 2;
            }
        }
    }

}
