package Game.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class StatLabel extends JLabel {
    StatLabel(String txt) {
        this.setText(txt);
        // Style 1 is Font.BOLD.
        this.setFont(new Font("Candara", 1, 14));
        this.setOpaque(true);
        // Type 0 is BevelBorder.RAISED.
        this.setBorder(new BevelBorder(0, Color.darkGray, Color.darkGray.darker()));
        this.setBackground(Color.gray);
        this.setPreferredSize(new Dimension(58, 25));
    }
}
