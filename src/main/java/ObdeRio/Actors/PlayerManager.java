package ObdeRio.Actors;

import Environment.Floor;
import Environment.FloorManager;
import Environment.Room;

import Game.GameManager;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Random;

import javax.swing.AbstractAction;

/*
 * Player manager handles the Player, or rather singular player. We must keep track of if he or she is alive, who they are, etc.
 * This is what the PlayerManager does.
 */
public class PlayerManager {
    //private static player... singular player that we keep track of
    private static Player player;

    /**
     * Initialize using the algorithm described below
     */
    public static void initialize(int playerStartingPoints) {
        //To place the player, we keep it simple: Chose the Entry room, choose a random valid location, place player there.
        Random random = new Random(System.nanoTime());
        // The player starts on an interior cell of the entry room, away from the border rows and
        // columns. For a room with x = 10 and width = 6, nextInt(4) gives x values 11 to 14.
        Room entryRoom = GameManager.getActiveFloor().getFacade().getEntryRoom();

        //place player inside the room
        int w = entryRoom.x + 1 + random.nextInt(entryRoom.width - 2);
        // Width and height must both exceed 2, or nextInt gets a bound of 0 or less and throws.
        int h = entryRoom.y + 1 + random.nextInt(entryRoom.height - 2);
        Point location = new Point(w, h);
        // The player must exist before the tile can hold it.
        player = new Player(location, "Varn Oskel", Color.gray.brighter());
        GameManager.getActiveFloor().get(location).getFacade().setObjectContained(player);
        // This rerolls the stats with the given points, replacing the constructor's 20-point roll
        // and resetting hp and fo.
        player.randomizeStats(playerStartingPoints);
        System.out.println("PlayerManager initialized");
    }

    /**
     * Returns the player object
     *
     * @return
     */
    public static Player getPlayer() {
        return player;
    }

    /**
     * Moves the player by the given offset when triggered
     */
    public static class MovementAction extends AbstractAction {

        //the direction we are moving in
        private Point change;

        /**
         * The offset is in tiles; for example, (0, -1) moves one tile up.
         */
        public MovementAction(Point change) {
            this.change = change;
        }

        /**
         * The old tile is cleared while the location still names it, and the new tile is set
         * afterwards. If the target is not walkable, nothing changes.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            //get the active floor
            Floor floor = GameManager.getActiveFloor();

            //can we move there?
            if (FloorManager.walkableAt(new Point(player.getLocation().x + change.x, player.getLocation().y + change.y)
                    , floor, false, false)) {
                //get rid of that player
                floor.get(player.getLocation()).getFacade().setObjectContained(null);

                //move player based on change
                player.getLocation().translate(change.x, change.y);

                //set player on map
                floor.get(player.getLocation()).getFacade().setObjectContained(player);
            }
        }
    }
}
