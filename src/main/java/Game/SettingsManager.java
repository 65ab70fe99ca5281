/*
 * Builds a settings panel sized to the game panel, with a resolution dropdown in its west column
 * and an empty east column. It also binds the game's keys to itself so the shortcuts keep working
 * while it is shown. initializeSettings needs the game panel to exist, and each call appends every
 * resolution again.
 */
package Game;

import Game.GUI.ComponentManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class SettingsManager {

    private static JPanel settingsPanel = new JPanel();

    private static JPanel optionsColumn1 = new JPanel();
    private static JPanel optionsColumn2 = new JPanel();

    private static JComboBox<Dimension> resolutionSelector = new JComboBox<>();

    public static void initializeSettings() {

        // getSize is the panel's current size, which is zero until it has been laid out.
        settingsPanel.setPreferredSize(ComponentManager.getPanel().getSize());
        settingsPanel.setLayout(new BorderLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(4, 0, 4, 0);

        gbc.gridx = 0;
        gbc.gridy = 0;

        resolutionSelector.setEditable(false);
        // The open list shows five entries before it scrolls.
        resolutionSelector.setMaximumRowCount(5);
        // One entry per Resolution constant, in declaration order.
        for (ComponentManager.Resolution res : ComponentManager.Resolution.values())
            resolutionSelector.addItem(res.getValue());
        optionsColumn1.add(resolutionSelector,gbc);

        settingsPanel.add(optionsColumn1, BorderLayout.WEST);

        gbc.gridx = 0;

        settingsPanel.add(optionsColumn2, BorderLayout.EAST);

        /* bind the main keybinds to the settings panel as well,
           so that they are still available while
           SettingsManager.getSettingsPanel() is shown */
        InputManager.bindKeysToPanel(settingsPanel);

    }

    public static JPanel getSettingsPanel() {
        return settingsPanel;

    }


}
