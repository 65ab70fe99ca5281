/*
 * Draws the part of the active floor that the camera can see. It reads the player, camera, tile
 * size and floor from their managers and draws each tile in view into an off-screen image, which
 * is then copied onto the panel in one call. Before drawing, it marks the player's room or hallway
 * as discovered. With fog of war on, tiles the player cannot see are painted as a dark square
 * instead of their contents.
 */
package Game.GUI;

import Environment.Floor;
import Environment.FloorFacade;
import Environment.Hallway;
import Environment.Room;
import Environment.RoomManager;
import Environment.RoomRelationship;

import Game.Camera;
import Game.CameraManager;
import Game.GameManager;
import Game.Game_2;

import ObdeRio.Actors.Player;
import ObdeRio.Actors.PlayerManager;
import ObdeRio.GameActor;

import Tiles.Tile;
import Tiles.TileFacade;
import Tiles.TileManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import java.util.Random;

import javax.swing.JPanel;

public class GamePanel extends JPanel {

    /**
     * Static, so it is shared by all instances and kept between repaints; it is only replaced
     * while the player stands in a room, and it stays null until the first such paint.
     */
    private static Room oldRoom;

    @Override
    public void paintComponent(Graphics g) {

        Player player = PlayerManager.getPlayer();
        Point playerLocation = player.getLocation();

        int tileSize = TileManager.getTileSize();

        Camera currentCamera = CameraManager.getCurrentCamera();

        Floor floor = GameManager.getActiveFloor();
        FloorFacade floorFacade = floor.getFacade();

        // Seeded on each paint, it only feeds the random dev-mode colors below.
        Random rand = new Random(System.nanoTime());

        Room playerRoom = RoomManager.getRoomAt(floor, playerLocation,false);

        // region MAKE IMAGE READY

        /* Game is rendered to an off-screen image first, then drawn in one go */

        Dimension preferred = ComponentManager.getPanel().getPreferredSize();
        // A new image is created on every paint, sized from ComponentManager's panel rather than
        // from this component's current size.
        Image image = createImage(preferred.width, preferred.height);
        Graphics2D g2d = (Graphics2D) image.getGraphics();

        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON
        );

        // endregion

        // region REMEMBER THE LAST ROOM THE PLAYER WAS IN
        oldRoom = playerRoom == null ? oldRoom : playerRoom;
        // endregion

        Hallway currentHallway = null;

        // region SET VISITIBILITIES
        if(playerRoom == null && oldRoom != null) {
            // keeps the last checked hallway even if none contains the player
            for(Room potentialRelation : oldRoom.getRoomRelationships().keySet()) {
                RoomRelationship relation = oldRoom.getRoomRelationships().get(potentialRelation);
                currentHallway = relation.getHallway();

                // The loop stops at the first hallway containing the player, and that order comes
                // from keySet. When no hallway contains the player, currentHallway keeps the last
                // relationship's hallway, which may be null.
                if(currentHallway != null && currentHallway.contains(playerLocation)) {
                    currentHallway.discover();
                    break;
                }
            }
        } else if(playerRoom != null){
            playerRoom.discover();
        }
        // endregion

        // DRAW THE TILES VISIBLE TO THE CAMERA
        for(int w = (currentCamera.getLeft() - 1)/tileSize; w < (currentCamera.getRight() + 1)/ tileSize; w++) {
            // Columns and rows run from (left - 1) / tileSize up to but not including (right + 1)
            // / tileSize. With tileSize 32, left 64 and right 640, w goes from 1 to 19. Integer
            // division turns a left edge of 0 into 0, not -1.
            for(int h = (currentCamera.getTop() - 1)/tileSize; h < (currentCamera.getBottom() + 1)/ tileSize; h++) {
                Point point = new Point(w, h);

                if(floor.containsKey(point)) {

                    Tile tile = floor.get(point);
                    TileFacade facade = tile.getFacade();

                    boolean tileIsDoor = facade.isDoor();

                    Room tilesRoom = RoomManager.getRoomAt(floor, point, false);
                    
                    // region DRAW TINT IF NOT DISCOVERED
                    if(Game_2.isFogOfWar()) {
                    	boolean isNotVisible = false;
                    	
                    	// walls of discovered rooms are always shown
                    	if(!(tilesRoom != null && tilesRoom.isDiscovered() && facade.isWall())) {
                    		if(playerRoom != null) {
                    			Hallway hall = playerRoom.getHallwayAt(point);
                    			
                    			// Inside a room, a tile is hidden only when all three hold: it
                    			// belongs to another room or to none, it is not on the player
                    			// room's edge, and the player is not in the hallway the room
                    			// reports at this point.
                    			if(tilesRoom != playerRoom && !playerRoom.getEdgeLocations().contains(point) && (hall == null || !hall.contains(playerLocation))) {
                        			isNotVisible = true;
                        		}
                    		} else if(currentHallway != null && !currentHallway.contains(point)) {
                    			// Outside any room, every tile outside currentHallway is hidden;
                    			// when currentHallway is null, nothing is hidden.
                    			isNotVisible = true;
                    		}
                    		
                    		if(isNotVisible) {
                    			g2d.setColor(Color.black.brighter());
                                g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));
                    			// Skips the tile's color, actor and door drawing, so a hidden tile
                    			// never shows what it holds.
                    			continue;
                    		}
                    	}
                    }
                    // endregion

                    g2d.setColor(tile.getFacade().getColor());

                    if(GameManager.isDevMode()) {
                        // Entry-room floor tiles get a random green (red 0-37, green 228-255, blue
                        // 0-33). The hallway check runs second, so a hallway tile inside the entry
                        // room ends up blue.
                        if(floorFacade.getEntryRoom().getBounds().contains(point) && !tile.getFacade().isWall()) {
                            g2d.setColor(new Color(rand.nextInt(38), 255 - rand.nextInt(28), rand.nextInt(34)));
                        }

                        if(facade.isHallway()) {
                            g2d.setColor(new Color(rand.nextInt(28), rand.nextInt(34), 255 - rand.nextInt(28)));
                        }
                    }

                    // Screen position is world pixel minus camera offset: w = 3, tileSize 32 and
                    // camera left 50 give x = 46.
                    g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));

                    // DRAW THE CHILDREN OF THE TILE
                    
                    GameActor gameActor;
                    if((gameActor = facade.getObjectContained()) != null) {
                        g2d.setColor(gameActor.getColor());
                        // The actor is a rounded square inset 2 pixels on each side, 28 by 28 on a
                        // 32-pixel tile, and it takes priority over door shading.
                        g2d.fill(new RoundRectangle2D.Double(w * tileSize - currentCamera.getLeft() + 2, h * tileSize - currentCamera.getTop() + 2, tileSize - 4, tileSize - 4, 48, 48));
                    } else if(tileIsDoor) {
                        // A door tile with no actor is fully covered in dark orange, hiding the
                        // tile color drawn above.
                        g2d.setColor(Color.orange.darker().darker());
                        g2d.fill(new Rectangle2D.Double(w * tileSize - currentCamera.getLeft(), h * tileSize - currentCamera.getTop(), tileSize, tileSize));
                    } 
                }
            }
        }


        // DRAW THE IMAGE
        g.drawImage(image, 0, 0, this);
    }

    /**
     * Left empty, so calls that reach update draw nothing.
     */
    @Override
    public void update(Graphics g) {

    }
}
