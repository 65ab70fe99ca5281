/*
 * Starts the game and drives its frame loop. initialize sets up the managers in a fixed order,
 * then starts a Swing timer that repaints the game panel and recenters the current camera on the
 * player each tick. It also gives the player a starting set of random items and holds the
 * fog-of-war flag that the "F" key toggles.
 */
package Game;

import Game.GUI.ComponentManager;

import ObdeRio.Actors.PlayerManager;
import ObdeRio.ItemFactory;

import java.awt.event.ActionEvent;
import java.util.Random;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Game_2 {

    private static boolean fogOfWar = true;

    static void initialize() {

        GameManager.initialize();

        ItemFactory.initializeImages("resources/item_images");
        ItemFactory.initializeItems();

        PlayerManager.initialize(36);

        ComponentManager.initialize();

        // Must follow ComponentManager.initialize, since the main camera is sized from that
        // panel's preferred size.
        CameraManager.initialize();

        final JPanel panel = ComponentManager.getPanel(); // the game panel, which we draw everything to each frame

        // A 60 ms delay gives roughly 16 ticks a second, run on the Swing event thread.
        Timer timer = new Timer(60,
                e -> {
                    // each frame
                    panel.repaint();
                    // repaint only schedules a paint, so the camera move made here is already done
                    // when the panel is drawn.
                    update();
                });

        InputManager.bindKeysToPanel(panel);
        panel.requestFocus();
        timer.start();

        // adding random items
        Random random = new Random(System.nanoTime());
        // nextInt(19) yields 0 to 18, so these four items have IDs 47 to 65, and repeats are
        // possible.
        for (int i = 0; i < 4; i++) {
            PlayerManager.getPlayer().addItem(
                    ItemFactory.getInstanceOfItemID(
                            47 + random.nextInt(19)
                    )
            );
        }

        PlayerManager.getPlayer().addItem(
                ItemFactory.getInstanceOfItemID(1)
        );

        // ID 8 to 14.
        PlayerManager.getPlayer().addItem(
                ItemFactory.getInstanceOfItemID(
                        8 + random.nextInt(7)
                )
        );
        // ID 33 to 43.
        PlayerManager.getPlayer().addItem(
                ItemFactory.getInstanceOfItemID(
                        33 + random.nextInt(11)
                )
        );
        PlayerManager.getPlayer().addItem(
                ItemFactory.getInstanceOfItemID(
                        74 + random.nextInt(4) // 74 - 77
                )
        );


        ItemFactory.writeIDsToTXT();


    }

    private static void update() {
        ComponentManager.update();

        CameraManager.getCurrentCamera().centerOn(
                PlayerManager.getPlayer().getLocation() // keeps camera centered on player character
        );
    }

    public static boolean isFogOfWar() {
        return fogOfWar;
    }

    /**
     * The id string picks which flag the action flips.
     */
    public static class ToggleAction extends AbstractAction {
        private String id;
        ToggleAction(String id) {this.id = id;}
        @Override
        public void actionPerformed(ActionEvent e) {
            switch (id) {
                // Only "fog" is handled; any other id does nothing.
                case ("fog") -> fogOfWar = !fogOfWar;
            }
        }
    }
}
