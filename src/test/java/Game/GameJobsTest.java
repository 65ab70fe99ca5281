/*
 * Starts the whole game once, then drives it end to end in a fixed order, with later tests seeing
 * the player position, tile size and inventory that earlier ones leave behind. Key presses go
 * through the game panel's WHEN_IN_FOCUSED_WINDOW input map and action map, buttons are clicked,
 * and inventory labels get mouse presses. ComponentManager's private static Swing fields are read
 * by reflection. Each change runs on the event dispatch thread and is followed by
 * ComponentManager.update, so the next assertion sees the refreshed view.
 */
package Game;

import Environment.Floor;
import Environment.Hallway;
import Environment.Room;
import Environment.RoomManager;
import Environment.RoomRelationship;

import Game.GUI.ComponentManager;
import Game.GUI.GamePanel;
import Game.GUI.ItemLabel;

import ObdeRio.Actors.Player;
import ObdeRio.Actors.PlayerManager;
import ObdeRio.ItemFactory;
import ObdeRio.Items.Item;

import Tiles.TileManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.*;

/* starts the real program once and drives it through its key bindings, buttons and mouse listeners */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameJobsTest {

    /**
     * Captured once after startup and shared by every test.
     */
    private static Player player;
    private static Floor floor;

    @BeforeAll
    static void start() throws Exception {
        // The item ID file is deleted first, so the first test's read of it shows that startup
        // wrote it again.
        Files.deleteIfExists(Path.of("resources/itemIDs.txt"));
        Main.main(new String[0]);
        player = PlayerManager.getPlayer();
        floor = GameManager.getActiveFloor();
    }

    /**
     * invokeAndWait blocks until the runnable has finished on the event dispatch thread, so the
     * lines after a call see its effects. An exception thrown inside arrives wrapped in
     * InvocationTargetException.
     */
    private static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    /* presses a key through the panel's own input and action maps */
    private static void press(String key) throws Exception {
        JComponent panel = ComponentManager.getPanel();
        // The key uses KeyStroke.getKeyStroke syntax such as "F" or "ESCAPE". The input map yields
        // the action name, and the action is then called from the action map with a null event.
        Object name = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(key));
        onEdt(() -> panel.getActionMap().get(name).actionPerformed(null));
    }

    @SuppressWarnings("unchecked")
    private static <T> T component(String name) throws Exception {
        // Only static fields work here, since field.get(null) has no instance. Because the cast is
        // unchecked, a wrong T fails at the caller's assignment, not here.
        Field field = ComponentManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(null);
    }

    private static JPanel grid() throws Exception {
        return component("gridContainer");
    }

    /* presses the mouse on the item's label, as a click in the inventory does, then lets a frame update */
    private static void select(Item item) throws Exception {
        // Every grid child is cast to ItemLabel. The label whose item is the same object, not
        // merely an equal one, gets a MOUSE_PRESSED at (5,5) with a click count of 1.
        for (Component label : grid().getComponents())
            if (((ItemLabel) label).getItem() == item)
                onEdt(() -> {
                    label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
                    ComponentManager.update();
                });
    }

    private static void click(String button) throws Exception {
        JButton jButton = component(button);
        onEdt(() -> {
            // doClick fires the button's action listeners at once, and update then refreshes the
            // labels and grid.
            jButton.doClick();
            ComponentManager.update();
        });
    }

    private static Item add(int id) throws Exception {
        // Each call builds a new instance for the ID. Whether the player keeps it, for example
        // under the carry limit, is left to the caller to check.
        Item item = ItemFactory.getInstanceOfItemID(id);
        onEdt(() -> {
            player.addItem(item);
            ComponentManager.update();
        });
        return item;
    }

    @Test
    @Order(1)
    void startBuildsTheFloorPlacesThePlayerAndOpensTheWindow() throws Exception {
        Room entry = floor.getFacade().getEntryRoom();
        Point at = player.getLocation();
        assertTrue(floor.getFacade().getRooms().contains(entry));
        // The player must stand strictly inside the entry room, away from its border. For example,
        // a room at x=10 with width 6 allows x from 11 to 14.
        assertTrue(at.x > entry.x && at.x < entry.x + entry.width - 1 && at.y > entry.y && at.y < entry.y + entry.height - 1);
        assertSame(player, floor.get(at).getFacade().getObjectContained());

        // Each room needs at least one non-empty hallway. Every such hallway must start and end on
        // a door tile and have no wall tile along it.
        for (Room room : floor.getFacade().getRooms()) {
            boolean connected = false;
            for (RoomRelationship relationship : room.getRoomRelationships().values()) {
                Hallway hallway = relationship.getHallway();
                if (!hallway.isEmpty()) {
                    connected = true;
                    assertTrue(floor.get(hallway.getFirst()).getFacade().isDoor());
                    assertTrue(floor.get(hallway.getLast()).getFacade().isDoor());
                    for (Point point : hallway)
                        assertFalse(floor.get(point).getFacade().isWall());
                }
            }
            assertTrue(connected);
        }

        assertFalse(player.getInventory().isEmpty());
        assertTrue(player.getTotalInventoryWeight() <= player.getMaxCarryWeight());
        // The grid must hold one label per inventory item, and the health bar text reads HP/max
        // HP.
        assertEquals(player.getInventory().size(), grid().getComponentCount());
        assertTrue(grid().isShowing());
        JProgressBar healthBar = component("healthBar");
        assertTrue(healthBar.isShowing());
        assertEquals(player.getHP() + "/" + player.getMaxHP(), healthBar.getString());

        List<String> lines = Files.readAllLines(Path.of("resources/itemIDs.txt"));
        // Startup must have rewritten the ID file with lines for the first and last item IDs, 1
        // and 84.
        assertTrue(lines.contains("Iron Chestplate ID: 1") && lines.contains("Mirror ID: 84"));
    }

    /* draws the game view and counts the pixels in the colour of fog */
    private static int fogPixels() throws Exception {
        // The panel's first child, the GamePanel, is painted into an off-screen RGB image of the
        // panel's preferred size.
        Dimension size = ComponentManager.getPanel().getPreferredSize();
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        onEdt(() -> ((GamePanel) ComponentManager.getPanel().getComponent(0)).paintComponent(image.getGraphics()));
        // getRGB on a TYPE_INT_RGB image reports full alpha, and so does an opaque Color's getRGB,
        // so exact equality can match.
        int count = 0, fog = Color.black.brighter().getRGB();
        for (int x = 0; x < size.width; x++)
            for (int y = 0; y < size.height; y++)
                if (image.getRGB(x, y) == fog)
                    count++;
        return count;
    }

    /**
     * Painting marks the player's room as discovered. The first F turns fog of war off and leaves
     * fewer fog-coloured pixels, and the second F turns it back on for the tests that follow.
     */
    @Test
    @Order(2)
    void drawingDiscoversThePlayersRoomAndFTogglesFog() throws Exception {
        int fogged = fogPixels();
        assertTrue(RoomManager.getRoomAt(floor, player.getLocation(), false).isDiscovered());
        assertTrue(fogged > 0);

        press("F");
        assertFalse(Game_2.isFogOfWar());
        assertTrue(fogPixels() < fogged);
        press("F");
        assertTrue(Game_2.isFogOfWar());
    }

    @Test
    @Order(3)
    void wasdMovesThePlayerOntoOpenTilesUntilAWallBlocks() throws Exception {
        // For A, W, D and S in turn, the player walks until a press leaves them in place, and the
        // tile ahead must then be a wall. Each step that succeeds must move exactly one tile, put
        // the player on the new tile and clear the old one.
        int moves = 0;
        for (String key : new String[]{"A", "W", "D", "S"}) {
            Point step = switch (key) {
                case "A" -> new Point(-1, 0);
                case "W" -> new Point(0, -1);
                case "D" -> new Point(1, 0);
                default -> new Point(0, 1);
            };
            while (true) {
                // new Point copies the location, so before keeps the old coordinates while the
                // player moves.
                Point before = new Point(player.getLocation());
                Point ahead = new Point(before.x + step.x, before.y + step.y);
                press(key);
                if (player.getLocation().equals(before)) {
                    assertTrue(floor.get(ahead).getFacade().isWall());
                    break;
                }
                assertEquals(ahead, player.getLocation());
                assertSame(player, floor.get(ahead).getFacade().getObjectContained());
                assertNull(floor.get(before).getFacade().getObjectContained());
                moves++;
            }
        }
        // Without this check, a player who could not move at all would pass.
        assertTrue(moves > 0);
    }

    /**
     * ADD grows the tile size by 2 and PAUSE shrinks it. Forty presses are more than enough to
     * reach either limit, since going from 4 to 66 takes only 31 presses.
     */
    @Test
    @Order(4)
    void numpadPlusAndPauseZoomInStepsOfTwoWithin4And66() throws Exception {
        int size = TileManager.getTileSize();
        press("ADD");
        assertEquals(size + 2, TileManager.getTileSize());
        for (int i = 0; i < 40; i++)
            press("ADD");
        assertEquals(66, TileManager.getTileSize());
        for (int i = 0; i < 40; i++)
            press("PAUSE");
        assertEquals(4, TileManager.getTileSize());
        // This restores the starting size for later tests, landing on it exactly when the starting
        // size minus 4 is even.
        while (TileManager.getTileSize() < size)
            press("ADD");
    }

    /**
     * ESCAPE swaps the game view for the settings panel. The first combo box inside it must list
     * every Resolution with RES1's value first, and a second ESCAPE swaps the views back.
     */
    @Test
    @Order(5)
    void escapeShowsTheResolutionsAndEscapeAgainReturnsToTheGame() throws Exception {
        JPanel settings = SettingsManager.getSettingsPanel();
        Component game = ComponentManager.getPanel().getComponent(0);
        press("ESCAPE");
        assertTrue(settings.isShowing());
        assertFalse(game.isShowing());
        JComboBox<?> resolutions = (JComboBox<?>) ((JPanel) settings.getComponent(0)).getComponent(0);
        assertEquals(ComponentManager.Resolution.values().length, resolutions.getItemCount());
        assertEquals(ComponentManager.Resolution.RES1.getValue(), resolutions.getItemAt(0));

        press("ESCAPE");
        assertTrue(game.isShowing());
        assertFalse(settings.isShowing());
    }

    @Test
    @Order(6)
    void iAddsItemsAndTheCarryWeightRefusesMore() throws Exception {
        int before = player.getInventory().size();
        for (int i = 0; i < 300; i++)
            press("I");
        assertTrue(player.getInventory().size() > before);

        // Ten chestplates weighing 3.5 each are offered. Spare capacity under 3.5 afterwards shows
        // that the weight limit, not the count of ten, stopped the additions.
        for (int i = 0; i < 10; i++)
            add(5); // Paladin Chestplate, 3.5
        assertTrue(player.getTotalInventoryWeight() <= player.getMaxCarryWeight());
        assertTrue(player.getMaxCarryWeight() - player.getTotalInventoryWeight() < 3.5);
        assertEquals(player.getInventory().size(), grid().getComponentCount());
    }

    @Test
    @Order(7)
    void inventoryShowsEquipsUnequipsConsumesAndDrops() throws Exception {
        JLabel itemNameLabel = component("itemNameLabel"), valueLabel = component("valueLabel"), carryWeightLabel = component("carryWeightLabel");
        JButton useButton = component("useButton");

        // The loop runs over a copy, because dropping an item changes the inventory list.
        for (Item item : List.copyOf(player.getInventory())) {
            select(item);
            click("dropButton");
        }
        assertTrue(player.getInventory().isEmpty());
        assertEquals(0, grid().getComponentCount());

        Item chestplate = add(1), sweater = add(6), club = add(74), shank = add(77), banana = add(47);

        // Equipping the sweater after the chestplate leaves only the sweater, and equipping the
        // shank after the club leaves only the shank, so each newer item replaces the one in its
        // slot.
        select(chestplate);
        assertEquals("Iron Chestplate", itemNameLabel.getText());
        assertEquals("Armor: 9   Weight: 2.5", valueLabel.getText());
        click("useButton");
        select(sweater);
        click("useButton");
        assertEquals(List.of(sweater), player.getEquippedItems());

        select(sweater);
        assertEquals("Unequip", useButton.getText());
        click("useButton");
        assertTrue(player.getEquippedItems().isEmpty());

        select(club);
        click("useButton");
        select(shank);
        click("useButton");
        assertEquals(List.of(shank), player.getEquippedItems());
        select(shank);
        click("useButton");
        assertTrue(player.getEquippedItems().isEmpty());

        // Consuming the banana removes it, leaving 4 labels.
        select(banana);
        assertEquals("Consume", useButton.getText());
        click("useButton");
        assertFalse(player.getInventory().contains(banana));
        assertEquals(4, grid().getComponentCount());
        // The DecimalFormat ".##" drops a leading zero and any trailing fraction zeros, so 0.5
        // becomes ".5" and 3.25 stays "3.25". The label text starts with four spaces.
        String weight = new DecimalFormat(".##").format(player.getTotalInventoryWeight());
        assertTrue(carryWeightLabel.getText().startsWith("    " + weight + " / " + player.getMaxCarryWeight()));

        // Dropping an equipped club must also take it off the equipped list.
        select(club);
        click("useButton");
        select(club);
        click("dropButton");
        assertFalse(player.getInventory().contains(club));
        assertTrue(player.getEquippedItems().isEmpty());
    }
}
