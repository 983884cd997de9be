package Game;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Paints the filled part of a progress bar as a gradient of one color, then the bar's string.
 */
public class GradientProgressBarUI extends BasicProgressBarUI {
    private Color color;

    public GradientProgressBarUI(Color color) {
        this.color = color;
    }

    @Override
    protected void paintDeterminate(Graphics g, JComponent c) {
        Insets b = progressBar.getInsets();
        int width = progressBar.getWidth() - b.left - b.right;
        int height = progressBar.getHeight() - b.top - b.bottom;
        if (width <= 0 || height <= 0)
            return;
        int filled = getAmountFull(b, width, height);

        Graphics2D g2d = (Graphics2D) g;
        // The bar's color, lighter at the top and darker at the bottom.
        g2d.setPaint(new GradientPaint(0, b.top, color.brighter(), 0, b.top + height, color.darker()));
        g2d.fillRect(b.left, b.top, filled, height);

        if (progressBar.isStringPainted())
            paintString(g, b.left, b.top, width, height, filled, b);
    }
}
