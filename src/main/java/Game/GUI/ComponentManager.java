/*
 * Builds the game's Swing window and keeps it in step with the player, using only static state. A
 * card-switched display area holds the game panel and the settings panel, an inventory panel sits
 * on the east side, and a bottom strip holds the abilities and stats panels. initialize must run
 * first: it derives sizes from the fixed resolution, builds each panel, then the frame, then calls
 * update. The selectedItem field links the parts: pressing an item label sets it, pressing empty
 * space on a registered panel clears it, and the Use and Drop buttons act on it. update re-reads
 * the player to refresh the bars, label colours and item view, and the button listeners leave that
 * refresh to the next update call.
 */
package Game.GUI;

import Game.InputManager;
import Game.SettingsManager;

import ObdeRio.Actors.Player;
import ObdeRio.Actors.PlayerManager;
import ObdeRio.ItemFactory;
import ObdeRio.Items.Apparel;
import ObdeRio.Items.Food;
import ObdeRio.Items.Ingredient;
import ObdeRio.Items.Item;
import ObdeRio.Items.Weapon;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;

public class ComponentManager
{
    /**
     * The item the Use and Drop buttons act on, or null when nothing is selected; with null,
     * updateItemView blanks the item view and disables both buttons.
     */
    private static Item selectedItem;

    /**
     * Set once in initialize from resolution; with 1280x800, quarterHeight is 200 and
     * threeFifthsWidth is 768, and most panel sizes below derive from these two.
     */
    private static int quarterHeight,threeFifthsWidth;
    private static Dimension resolution;

    private static GamePanel gamePanel;
    private static JPanel inventoryPanel;
    private static JPanel statsPanel;
    private static JPanel abilitiesPanel;
    private static JPanel graphicalDisplayPanel;

    /**
     * Preset window sizes; in this class RES1 sets the frame and layout sizes and RES4 only the
     * preferred size of the display panel.
     */
    public enum Resolution
    {
        RES1(new Dimension(1280,800)),
        RES2(new Dimension(1440,900)),
        RES3(new Dimension(1024,576)),

        RES4(new Dimension(1366,768)),
        RES5(new Dimension(1920,1080));


        private Dimension value;
        Resolution(Dimension dimension) {value = dimension;}
        public Dimension getValue() {return value;}
    }

    /**
     * Holds one ItemLabel per inventory item, laid out left to right in insertion order and
     * wrapping; every loop over its children casts them to ItemLabel, so nothing else may be added
     * here.
     */
    private static JPanel gridContainer = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private static Container bottomContainer;
    private static DataBar healthBar,focusBar;
    private static JButton useButton,dropButton;
    private static JLabel itemNameLabel,valueLabel,carryWeightLabel;


    private static final Font TITLE_FONT = new Font("Bookman Old Style", Font.BOLD,26);
    private static final Font BODY_FONT = new Font("Cinzel",Font.PLAIN,20);
    private static final Font SMALL_FONT = new Font("Candara", Font.BOLD,   16);

    /**
     * Registered on the panels and on the grid background; Swing sends a press to the deepest
     * component that has mouse listeners, so a press on an item label goes to that label's own
     * listener, and a press anywhere else clears the selection.
     */
    private static MouseListener mouseListener = new MouseListener()
    {
        @Override
        public void mouseClicked(MouseEvent e) { }

        @Override
        public void mousePressed(MouseEvent e) { selectedItem = null; }

        @Override
        public void mouseReleased(MouseEvent e) { }

        @Override
        public void mouseEntered(MouseEvent e) { }

        @Override
        public void mouseExited(MouseEvent e) { }
    };

    /**
     * Chooses the action from the button's current text, which updateItemView set from the
     * selected item's class and equipped state.
     */
    private static ActionListener useListener = e ->
    {
        Player player = PlayerManager.getPlayer();
        switch(((JButton) e.getSource()).getText())
        {
            // "Unequip" falls through into this block, so the two text checks inside keep Equip
            // and Unequip apart.
            case "Unequip":
            case "Equip": {
                if (((JButton) e.getSource()).getText().equalsIgnoreCase("Equip")) {
                    // Before equipping, frees at most one occupied slot the new item would fill,
                    // found by keywords in its lower-cased name or by the item being a Weapon;
                    // only the first matching branch runs.
                    if (!player.getEquippedItems().contains(selectedItem)) {
                        String lowerName = selectedItem.getName().toLowerCase();
                        if (player.isTorsoEquipped() && (lowerName.contains("chestplate") || lowerName.contains("sweater") || lowerName.contains("shirt")))
                            player.unequipTorso();
                        else if (player.isWeaponEquipped() && Weapon.class.isInstance(selectedItem))
                            player.unequipWeapon();
                        else if (player.isFeetEquipped() && (lowerName.contains("boots") || lowerName.contains("sneakers") || lowerName.contains("shoes")))
                            player.unequipFeet();
                        else if (player.isShieldEquipped() && (lowerName.contains("shield") || lowerName.contains("buckler")))
                            player.unequipShield();
                        else if (player.isHeadEquipped() && (lowerName.contains("helmet") || lowerName.contains("cap")))
                            player.unequipHead();

                        player.getEquippedItems().add(selectedItem);
                        // Leaves the switch so the Unequip check below is skipped; an item that is
                        // already equipped skips this block and reaches the outer break with no
                        // change.
                        break;
                    }
                }
                if (((JButton) e.getSource()).getText().equalsIgnoreCase("Unequip")) {
                    // After the removal, a matching label turns back to light gray, the
                    // selected-but-not-equipped colour, unless an equal item is still in the
                    // equipped list.
                    player.getEquippedItems().remove(selectedItem);
                    for (Component component : gridContainer.getComponents()) {
                        Item item = ((ItemLabel) component).getItem();
                        if (item.equals(selectedItem) && !player.getEquippedItems().contains(item))
                            component.setBackground(Color.lightGray);
                    }
                }
                break;
            }
            case "Consume":
            {
                // Removes the first matching label only, so when the inventory holds several equal
                // items exactly one label goes with the one item removed.
                player.getInventory().remove(selectedItem);
                for (Component component : gridContainer.getComponents())
                {
                    if (((ItemLabel) component).getItem().equals(selectedItem))
                    {
                        gridContainer.remove(component);
                        break;
                    }
                }
                // Clearing the selection makes the next updateItemView blank the view and disable
                // the buttons.
                selectedItem = null;
                break;
            }
        }
    };

    /**
     * Removes the item from the equipped list as well as the inventory, so dropping an equipped
     * item does not leave it equipped; as in Consume, only the first equal label is removed.
     */
    private static ActionListener dropListener = e ->
    {
        Player player = PlayerManager.getPlayer();
        player.getInventory().remove(selectedItem);
        player.getEquippedItems().remove(selectedItem);
        for (Component component : gridContainer.getComponents())
        {
            if (((ItemLabel)component).getItem().equals(selectedItem))
            {
                gridContainer.remove(component);
                break;
            }
        }
        selectedItem = null;
    };


    /**
     * Sets up the whole GUI once; the panel builders depend on resolution and on the two derived
     * sizes, so those are computed first.
     */
    public static void initialize()
    {
        // These defaults go in before any component is built, because Swing reads UIManager
        // defaults when a component's UI is installed.
        UIManager.put("ProgressBar.selectionBackground", Color.black);
        UIManager.put("ProgressBar.selectionForeground", Color.black);
        UIManager.put("ProgressBar.font", new Font("Bookman Old Style", Font.BOLD, 14));
        UIManager.put("TextPane.font", new Font("Bookman Old Style", Font.ITALIC, 14));

        // Light gray with alpha 86 out of 255, so a pressed button shows a translucent gray rather
        // than a solid one.
        UIManager.put("Button.select", new Color(Color.lightGray.getRed(),Color.lightGray.getGreen(),Color.lightGray.getBlue(),86));

        resolution = Resolution.RES1.getValue();
        // With RES1 (1280x800): quarterHeight = 800 / 4 = 200 and threeFifthsWidth = (int)(1280 *
        // 0.6) = 768.
        quarterHeight = (int)((resolution.getHeight() / 4));
        threeFifthsWidth = (int) (resolution.width * 0.6);

        graphicalDisplayPanel = new JPanel();
        graphicalDisplayPanel.setPreferredSize(Resolution.RES4.getValue());

        initializeGamePanel();
        initializeInventoryPanel();
        initializeAbilitiesPanel();
        initializeStatsPanel();
        // Runs after the stats and abilities builders because it adds those panels to
        // bottomContainer.
        initializeContainers();

        // Must be set before initializeFrame, which adds the named cards and casts this layout to
        // CardLayout.
        graphicalDisplayPanel.setLayout(new CardLayout());

        initializeFrame();
        // Fills the bars from the player and puts the item view in its empty state, since nothing
        // is selected yet.
        update();
        System.out.println("Component Manager initialized");
    }

    private static void initializeInventoryPanel()
    {
        carryWeightLabel = new JLabel();
        // Side column width is the window width minus 768 + 768/3; with RES1 that is 1280 - (768 +
        // 256) = 256 pixels.
        carryWeightLabel.setPreferredSize(new Dimension((int) (resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth / 3))), 32));
        carryWeightLabel.setHorizontalAlignment(SwingConstants.LEFT);
        carryWeightLabel.setFont(new Font("Bookman Old Style", Font.PLAIN, 18));

        useButton = new JButton();
        dropButton = new JButton();
        itemNameLabel = new JLabel();
        itemNameLabel.setForeground(Color.black);


        formatInventoryButton(useButton, new Dimension(70,40));
        formatInventoryButton(dropButton, new Dimension(100, 40));
        dropButton.addActionListener(dropListener);
        useButton.addActionListener(useListener);

        Image bgImage = null;
        try {
            // If the image cannot be read, the stack trace is printed and bgImage stays null, and
            // the panel is still built.
            bgImage = ImageIO.read(new File("resources/invPanelBG.jpg"));
        }catch (IOException ex) {ex.printStackTrace();}

        Dimension dim = new Dimension((int)(resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth/3))),quarterHeight);

        //Get the player.
        Player player = PlayerManager.getPlayer();
        //Create a label to display at the top of the panel.
        JLabel invLabel = new JLabel("Inventory");
        invLabel.setPreferredSize(new Dimension(200,55));
        invLabel.setBackground(Color.lightGray);
        invLabel.setForeground(Color.black);
        invLabel.setFont(TITLE_FONT);
        invLabel.setHorizontalAlignment(SwingConstants.CENTER);

        //Create a new panel with a border layout.
        inventoryPanel = new JPanel(new BorderLayout());
        inventoryPanel.setBackground(ColorUIResource.gray);
        inventoryPanel.setForeground(ColorUIResource.gray);
        inventoryPanel.setPreferredSize(dim);
        inventoryPanel.addMouseListener(mouseListener);
        //Add the top label.
        inventoryPanel.add(invLabel, BorderLayout.NORTH);

        // bgImage is assigned inside the try, so it is not effectively final and the anonymous
        // panel below needs this final copy to capture it.
        final Image finalBgImage = bgImage;
        // Paints the background image at 40% opacity over the panel's gray fill, then resets the
        // composite to opaque so later painting with this Graphics is not translucent.
        JPanel itemViewPanel = new JPanel(new BorderLayout()){
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                Graphics2D g2d = (Graphics2D) g;
                AlphaComposite translucent = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.40f);
                g2d.setComposite(translucent);
                g2d.drawImage(finalBgImage,0,0,null);
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
            }
        };
        itemViewPanel.setPreferredSize(new Dimension(190,175));
        itemViewPanel.setBackground(Color.gray);
        itemViewPanel.setBorder(BorderFactory.createLineBorder(Color.darkGray,5));

        JPanel itemGrid = new JPanel(new BorderLayout());
        JPanel actionPanel = new JPanel(new BorderLayout());

        gridContainer.addMouseListener(mouseListener);
        gridContainer.setBackground(Color.lightGray);
        gridContainer.setForeground(Color.black);
        gridContainer.setPreferredSize(new Dimension(inventoryPanel.getWidth(),400));

        valueLabel = new JLabel();

        // Adds a label for each item the player already holds, in inventory order.
        for (int i = 0; i < player.getInventory().size(); i++)//add in each item
        {
            addItemToGrid(player.getInventory().get(i));

        }

        //join the buttons
        actionPanel.add(useButton,BorderLayout.CENTER);
        actionPanel.add(dropButton,BorderLayout.EAST);
        itemNameLabel.addMouseListener(mouseListener);
        itemNameLabel.setFont(BODY_FONT);
        itemNameLabel.setHorizontalAlignment(SwingConstants.CENTER);


        itemViewPanel.add(itemNameLabel,BorderLayout.NORTH);
        itemViewPanel.add(valueLabel,BorderLayout.SOUTH);
        itemViewPanel.add(actionPanel,BorderLayout.CENTER);

        //add the gridContainer and the item view panel
        itemGrid.add(gridContainer,BorderLayout.CENTER);
        itemGrid.add(itemViewPanel,BorderLayout.SOUTH);

        //Add container to panel.
        inventoryPanel.add(itemGrid,BorderLayout.CENTER);
        inventoryPanel.add(carryWeightLabel,BorderLayout.SOUTH);
    }

    /**
     * Buttons start disabled with no text; updateItemView enables them and sets their text once an
     * item is selected.
     */
    private static void formatInventoryButton(JButton button, Dimension dimension)
    {
        button.setFont(BODY_FONT);
        button.setBorder(BorderFactory.createLineBorder(Color.darkGray,4));
        button.setPreferredSize(dimension);
        button.setBackground(Color.gray);
        button.setRolloverEnabled(false);
        button.setEnabled(false);
        button.setFocusPainted(false);
    }

    /**
     * Public so an item gained after initialization can get its label; the icon is read from the
     * item's image path and scaled to 34x35.
     */
    public static void addItemToGrid(Item item)
    {
        final ItemLabel box = new ItemLabel(item);
        int size = PlayerManager.getPlayer().getInventory().size();
        ImageIcon imageIcon = new ImageIcon(item.getImageUrl());
        imageIcon.setImage(imageIcon.getImage().getScaledInstance(34,35, Image.SCALE_SMOOTH));
        box.setIcon(imageIcon);


        //Defines a grid in which components are placed at a GridBagConstraints.
        GridBagConstraints itemGridConstraints = new GridBagConstraints();

        itemGridConstraints.gridx = (size/4) % 4;
        itemGridConstraints.gridy = size / 4;
        itemGridConstraints.insets = new Insets(6,4,6,4);
        box.addMouseListener(new MouseListener()
        {
            @Override
            public void mouseClicked(MouseEvent e) { }
            // Read once when the label is built, not on each event.
            final Player player = PlayerManager.getPlayer();
            @Override
            public void mousePressed(MouseEvent e)
            {
                // Clears the name first; the selection is then set only when the press point lies
                // inside the label's bounds.
                itemNameLabel.setText("");
                if (box.contains(e.getPoint()))
                {
                    // Sets the selection, name and Drop text here; the Use button's text and
                    // enabled state wait for updateItemView.
                    selectedItem = item;
                    itemNameLabel.setText(selectedItem.getName());
                    dropButton.setText("Drop");
                    valueLabel.setHorizontalAlignment(SwingConstants.CENTER);
                    valueLabel.setFont(new Font("Cinzel", Font.PLAIN, 17));
                }
                // Marks the selected label light gray unless the item is equipped, so an equipped
                // item keeps the pale green that updateInventoryGrid gives it.
                if (selectedItem != null)
                    if (!player.getEquippedItems().contains(selectedItem))
                        box.setBackground(Color.lightGray);
            }
            @Override
            public void mouseReleased(MouseEvent e) { }
            @Override
            public void mouseEntered(MouseEvent e)
            {
                // Hover brightening happens only while nothing is selected and the item is not
                // equipped, so it never overwrites the selection or equipped colour; mouseExited
                // undoes it under the same test.
                if (selectedItem == null && !player.getEquippedItems().contains(box.getItem()))
                    box.setBackground(Color.gray.brighter());
            }
            @Override
            public void mouseExited(MouseEvent e)
            {
                if (selectedItem == null && !player.getEquippedItems().contains(box.getItem()))
                    box.setBackground(Color.gray);
            }
        });
        gridContainer.add(box, itemGridConstraints);
    }

    /**
     * Stat labels get their numbers once here; update refreshes only the HP and FO bars.
     */
    private static void initializeStatsPanel()
    {
        Dimension dim = new Dimension((int)(resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth/3))),quarterHeight);
        //Create new stats panel with a border layout.
        statsPanel = new JPanel(new BorderLayout());
        statsPanel.setBackground(Color.gray.darker());
        statsPanel.setPreferredSize(dim);
        statsPanel.addMouseListener(mouseListener);

        Player player = PlayerManager.getPlayer();

        JPanel healthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel focusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        JPanel statsSec = new JPanel(new GridBagLayout());
        JPanel atrSec = new JPanel(new FlowLayout(FlowLayout.LEFT));

        StatLabel strengthLabel = new StatLabel(" STR  "+player.getStrength()+" ");
        StatLabel dexterityLabel 	= new StatLabel(" DEX  "+player.getDexterity()+" ");
        StatLabel constitutionLabel = new StatLabel(" CON  "+player.getConstitution()+" ");
        StatLabel intellectLabel 	= new StatLabel(" INT  "+player.getIntellect()+" ");
        StatLabel wisdomLabel 	= new StatLabel(" WIS  "+player.getWisdom()+" ");
        StatLabel speedLabel 	= new StatLabel(" SPD  "+player.getSpeed()+" ");


        // The bars start full with maximums of 100 and 125; update replaces both with the player's
        // values.
        healthBar = new DataBar("HP",100,new Dimension(180,25),Color.red.darker());
        focusBar = new DataBar("FO",125,new Dimension(180,25),Color.yellow);

        JPanel barContainer = new JPanel(new BorderLayout(4,8));

        barContainer.setPreferredSize(new Dimension((int) (resolution.getWidth() - (threeFifthsWidth + (threeFifthsWidth/3))),65));
        barContainer.setBackground(Color.gray.darker());
        atrSec.setBackground(Color.gray.darker());

        JLabel hpLabel = new JLabel("HP");
        hpLabel.setFont(SMALL_FONT);

        healthBar.setBorder(new EmptyBorder(6,0,0,12));
        focusBar.setBorder(new EmptyBorder(6,0,0,12));

        hpLabel.setBorder(new EmptyBorder(8,12,0,12));
        healthPanel.add(hpLabel);
        healthPanel.add(healthBar);

        JLabel foLabel = new JLabel("FO");
        foLabel.setFont(SMALL_FONT);

        foLabel.setBorder(new EmptyBorder(8,12,0,12));
        focusPanel.add(foLabel);
        focusPanel.add(focusBar);

        healthPanel.setBackground(Color.gray.darker());
        focusPanel.setBackground(Color.gray.darker());

        barContainer.add(healthPanel,BorderLayout.NORTH);
        barContainer.add(focusPanel,BorderLayout.SOUTH);

        statsPanel.add(barContainer,BorderLayout.NORTH);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        statsSec.setBackground(Color.gray.darker());


        // Two columns anchored west: STR, SPD and CON on the left (gridx 0), INT, WIS and DEX on
        // the right (gridx 1), each in rows 0 to 2.
        gbc.gridy = 0;
        gbc.gridx = 0;
        statsSec.add(strengthLabel,gbc);
        gbc.gridy = 1;
        statsSec.add(speedLabel,gbc);
        gbc.gridy = 2;
        statsSec.add(constitutionLabel,gbc);

        gbc.gridx = 1;
        gbc.gridy = 0;

        statsSec.add(intellectLabel,gbc);
        gbc.gridy = 1;
        statsSec.add(wisdomLabel,gbc);
        gbc.gridy = 2;
        statsSec.add(dexterityLabel,gbc);

        atrSec.add(statsSec);

        statsPanel.add(atrSec,BorderLayout.CENTER);
    }
    private static void initializeAbilitiesPanel()
    {
        abilitiesPanel = new JPanel();
        abilitiesPanel.setBackground(Color.gray);
        // With RES1 this is 768 by (int)(200 * 0.3) = 60.
        abilitiesPanel.setPreferredSize(new Dimension(threeFifthsWidth,(int)(quarterHeight * (0.3))));
        abilitiesPanel.addMouseListener(mouseListener);
    }
    /**
     * Both containers are 150 high with RES1 ((int)(200 * 0.75)); bottomContainer spans the full
     * 1280 width and is kept in a field because initializeFrame adds it to the frame.
     */
    private static void initializeContainers()
    {
        Container sideContainer = new JPanel();
        sideContainer.setPreferredSize(new Dimension(threeFifthsWidth,(int)(quarterHeight * (0.75))));
        sideContainer.setBackground(Color.gray);
        sideContainer.setLayout(new BorderLayout(4,0));

        bottomContainer = new JPanel();
        bottomContainer.setPreferredSize(new Dimension((int)resolution.getWidth(),(int)(quarterHeight * (0.75))));
        bottomContainer.setBackground(Color.gray);
        bottomContainer.setLayout(new BorderLayout(0,4));
        bottomContainer.add(BorderLayout.EAST,statsPanel);
        bottomContainer.add(BorderLayout.CENTER,abilitiesPanel);
        // The side container is empty and serves only to take up the west slot at 768 wide.
        bottomContainer.add(BorderLayout.WEST,sideContainer);
    }
    private static void initializeGamePanel()
    {
        gamePanel = new GamePanel();
        // Takes the window height minus a quarter: with RES1, 1280 by 600.
        gamePanel.setPreferredSize(new Dimension((int) resolution.getWidth(), (int)resolution.getHeight() - quarterHeight));
        gamePanel.setDoubleBuffered(true);
        gamePanel.setBackground(ColorUIResource.black.brighter());
        gamePanel.addMouseListener(mouseListener);
    }
    private static void initializeFrame()
    {
        JFrame frame = new JFrame();
        try {
            // A missing icon is logged and the frame is still built.
            frame.setIconImage(ImageIO.read(new File("resources/campfire1.png")));
        } catch (IOException ex) {ex.printStackTrace(); System.err.println("FAILED TO SET APP ICON"); }

        frame.setBackground(ColorUIResource.black.brighter());
        frame.setPreferredSize(resolution);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new BorderLayout());
        Container contentPane = frame.getContentPane();

        // Must run before getSettingsPanel so the settings card exists when it is added below.
        SettingsManager.initializeSettings();

        graphicalDisplayPanel.add(gamePanel,"game");
        graphicalDisplayPanel.add(SettingsManager.getSettingsPanel(),"settings");

        contentPane.add(graphicalDisplayPanel, BorderLayout.CENTER);
        contentPane.add(bottomContainer, BorderLayout.SOUTH);
        contentPane.add(inventoryPanel, BorderLayout.EAST);

        CardLayout cardLayout = (CardLayout) graphicalDisplayPanel.getLayout();
        // Starts on the "game" card; GUIAction switches cards later.
        cardLayout.show(graphicalDisplayPanel,"game");
        cardLayout.layoutContainer(graphicalDisplayPanel);

        // pack sizes the frame from the preferred sizes set above, setLocationRelativeTo(null)
        // centres it on screen, and it is shown only after its content is in place.
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Needs initialize to have run, since it reads the bars, labels and buttons that initialize
     * creates.
     */
    public static void update()
    {
        healthBar.update(PlayerManager.getPlayer().getHP(),PlayerManager.getPlayer().getMaxHP());
        focusBar.update(PlayerManager.getPlayer().getFO(),PlayerManager.getPlayer().getMaxFO());

        updateInventoryGrid();
        updateItemView();
    }

    /**
     * The branches compare exact runtime classes, so an instance of a subclass of Weapon, Apparel,
     * Food or Ingredient matches none of them.
     */
    private static void updateItemView()
    {
        Player player = PlayerManager.getPlayer();
        if (selectedItem == null)
        {
            useButton.setText("");
            dropButton.setEnabled(false);
            useButton.setEnabled(false);

            itemNameLabel.setText("");
            dropButton.setText("");
            valueLabel.setText("");
        }
        else {
            useButton.setEnabled(true);
            dropButton.setEnabled(true);
            if (selectedItem.getClass().equals(Weapon.class)) {
                valueLabel.setText("Damage: " + selectedItem.getValue() + "   Weight: " + selectedItem.getWeight());
                // Weapons and apparel toggle between Equip and Unequip depending on whether the
                // player already has the item equipped.
                useButton.setText(player.getEquippedItems().contains(selectedItem) ? "Unequip" : "Equip");
            } else if (selectedItem.getClass().equals(Apparel.class)) {
                valueLabel.setText("Armor: " + selectedItem.getValue() + "   Weight: " + selectedItem.getWeight());
                useButton.setText(player.getEquippedItems().contains(selectedItem) ? "Unequip" : "Equip");
            } else if (selectedItem.getClass().equals(Food.class)) {
                valueLabel.setText("Fill: " + selectedItem.getValue() + "   Weight: " + selectedItem.getWeight());
                useButton.setText("Consume");
            } else if (selectedItem.getClass().equals(Ingredient.class)) {
                // Ingredients have no use action, so the Use button is blanked and disabled while
                // Drop stays enabled.
                valueLabel.setText("Weight: " + selectedItem.getWeight());
                useButton.setText("");
                useButton.setEnabled(false);
            }
        }
    }

    private static void updateInventoryGrid()
    {
        // The pattern has no required integer digit, so a weight of 0.5 prints as ".5", and at
        // most two decimals are kept.
        DecimalFormat format = new DecimalFormat(".##");
        Player player = PlayerManager.getPlayer();
        double percent = (player.getTotalInventoryWeight() / player.getMaxCarryWeight());
        // The int cast truncates the percentage toward zero rather than rounding it.
        carryWeightLabel.setText("    " + format.format(player.getTotalInventoryWeight()) + " / " + player.getMaxCarryWeight() +  "          " + (int)(percent * 100) + "% full");
        // Equipped items are always pale green; with no selection other labels go gray unless
        // currently hover-brightened; with a selection every other label goes gray and the
        // selected one keeps the colour its press handler set.
        for (Component component : gridContainer.getComponents())
        {
            Item item = ((ItemLabel)component).getItem();
            if (player.getEquippedItems().contains(item))
                component.setBackground(new Color(152,251,152));

            else if (selectedItem == null && !component.getBackground().equals(Color.gray.brighter()))
                component.setBackground(Color.gray);

            else if (selectedItem != null && (!item.equals(selectedItem)))
                component.setBackground(Color.gray);

        }
        gridContainer.repaint();
    }

    /**
     * Returns the CardLayout panel that holds the game and settings cards.
     */
    public static JPanel getPanel() { return graphicalDisplayPanel; }

    /**
     * An action whose behaviour is picked by the code string given at construction; a code other
     * than the two handled does nothing.
     */
    public static class GUIAction extends AbstractAction
    {

        private String code;

        public GUIAction(String code) { this.code = code; }

        public void actionPerformed(ActionEvent e)
        {
            switch (code)
            {
                case "settings":
                {
                    CardLayout cardLayout = (CardLayout) graphicalDisplayPanel.getLayout();
                    // With only two cards, next toggles between game and settings, since
                    // CardLayout wraps around from the last card to the first; key bindings are
                    // then applied to the panel again.
                    cardLayout.next(graphicalDisplayPanel);
                    cardLayout.layoutContainer(graphicalDisplayPanel);
                    InputManager.bindKeysToPanel(graphicalDisplayPanel);
                    break;
                }
                case "additem": {
                    Random rand = new Random(System.nanoTime());
                    System.out.println("Item Added");
                    // nextInt(n) gives 0 to n-1, so adding one yields IDs 1 to n, where n is the
                    // number of item keys; with 5 keys the ID is 1 to 5.
                    PlayerManager.getPlayer().addItem(ItemFactory.getInstanceOfItemID(rand.nextInt(ItemFactory.getItems().keySet().size()) + 1));
                    break;
                }
            }
        }
    }
}
