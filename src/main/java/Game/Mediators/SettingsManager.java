/*
 * Builds a settings panel from static components. A non-editable resolution drop-down, filled from
 * every ComponentManager.Resolution value, sits in the west column, and an empty column sits in
 * the east. The panel gets the same key bindings as any panel passed to KeyBinder.
 * initializeSettings needs the main panel to exist; getSettingsPanel returns the shared panel
 * whether or not it has run.
 */
package Game.Mediators;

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

    public SettingsManager() {
    }

    public static void initializeSettings() {
        // Uses the main panel's current size, which is 0 by 0 if the panel has not been laid out
        // yet.
        settingsPanel.setPreferredSize(ComponentManager.getPanel().getSize());
        settingsPanel.setLayout(new BorderLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(4, 0, 4, 0);
        gbc.gridx = 0;
        gbc.gridy = 0;
        resolutionSelector.setEditable(false);
        resolutionSelector.setMaximumRowCount(5);

        // Each call appends every resolution again, so calling this twice lists each one twice.
        for (ComponentManager.Resolution res : ComponentManager.Resolution.values()) {
            resolutionSelector.addItem(res.getValue());
        }

        optionsColumn1.add(resolutionSelector, gbc);
        settingsPanel.add(optionsColumn1, "West");
        gbc.gridx = 0;
        settingsPanel.add(optionsColumn2, "East");
        // Gives this panel its own copy of every KeyBinder binding, including Escape.
        KeyBinder.bindKeysToPanel(settingsPanel);
    }

    public static JPanel getSettingsPanel() {
        return settingsPanel;
    }
}
