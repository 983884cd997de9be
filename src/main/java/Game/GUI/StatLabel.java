/*
 * A fixed 58 by 25 gray label with a raised bevel and bold 14-point text, created only within
 * Game.GUI.
 */
package Game.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class StatLabel extends JLabel {
    StatLabel(String txt) {
        this.setText(txt);
        // If Candara is not installed, Java substitutes a default font.
        this.setFont(new Font("Candara", Font.BOLD, 14));
        this.setOpaque(true);
        this.setBorder(new BevelBorder(BevelBorder.RAISED, Color.darkGray, Color.darkGray.darker()));
        this.setBackground(Color.gray);
        this.setPreferredSize(new Dimension(58, 25));
    }
}
