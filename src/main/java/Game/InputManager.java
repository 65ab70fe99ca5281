package Game;

import Game.GUI.ComponentManager;

import ObdeRio.Actors.PlayerManager;

import Tiles.TileManager;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class InputManager {

    /**
     * Used for both the game panel and the settings panel, so the same keys work on either.
     */
    public static void bindKeysToPanel(JPanel panel) {
        initializeKeyBindings(panel);
    }

	/* maps some keyboard commands to in-game actions */
	private static void initializeKeyBindings( JPanel panel ) {
		/* binds InputKeys to AbstractAction classes*/

		// maps "X" to ExitAction, which is an AbstractAction for exiting the program
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("X"),"quit");
		// maps the input terminal 'action' to the ExitAction class
		panel.getActionMap().put("quit", new ExitAction());

		// sets player movement actions to "W", "A",  "S",  "D"
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("W"),"moveUp");
		// Screen y grows downward, so up is (0, -1).
		panel.getActionMap().put("moveUp", new PlayerManager.MovementAction(new Point(0,-1)));
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("A"),"moveLeft");
		panel.getActionMap().put("moveLeft", new PlayerManager.MovementAction(new Point(-1,0)));
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("S"),"moveDown");
		panel.getActionMap().put("moveDown", new PlayerManager.MovementAction(new Point(0,1)));
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("D"),"moveRight");
		panel.getActionMap().put("moveRight", new PlayerManager.MovementAction(new Point(1,0)));

		// zooming the world view in and out
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ADD"),"zoomIn");
		// "ADD" is the numeric keypad plus key.
		panel.getActionMap().put("zoomIn", new TileManager.ZoomAction(true));
		// Zooming out is bound to the Pause key.
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("PAUSE"),"zoomOut");
		panel.getActionMap().put("zoomOut", new TileManager.ZoomAction(false));

		// toggles fog of war
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F"),"fogOfWar");
		panel.getActionMap().put("fogOfWar", new Game_2.ToggleAction("fog"));

		// opens the settings component
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"),"settings");
		// Escape opens settings rather than quitting; X is the quit key.
		panel.getActionMap().put("settings", new ComponentManager.GUIAction("settings"));
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("I"),"additem");
		panel.getActionMap().put("additem", new ComponentManager.GUIAction("additem"));

	}

	/* These are static private classes that extend javax.swing.AbstractAction.
	They are mapped in initializeKeyBindings() to game input keys, and cause certain events linked to those input keys.
	AbstractActions ActionPerformed() methods contain the actual code, but the constructors are contained in this class */

	private static class ExitAction extends AbstractAction {
		/* the AbstractAction which is run when an input terminal labeled
		   'quit' is activated, i.e. when a bound key is pressed */

		@Override
		// terminal key press triggers the actionPerformed() method to be called
		// (which is inherited from AbstractAction)
		public void actionPerformed(ActionEvent e) {
			// Ends the JVM at once with status 0; nothing else runs after this.
			System.exit(0);
		}
	}
}
