package Game;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

/**
 * Contains display information for a continually changing value (health bars etc.).
 */
public class DataBar extends JProgressBar {
    private String dataName;

    public DataBar(String data, int max, Dimension dims, Color color){
        // Range is 0 to max, and the bar starts full.
        super(0 ,max);
        this.setValue(max);
        dataName = data;
        setSize(dims);
        setOpaque(false);
        setUI(new GradientProgressBarUI(color)); // change BG color to a gradient for the progress bar
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        this.setStringPainted(true);
    }

    /**
     * Overrides Component.getName, returning the data label rather than the component name.
     */
    public String getName(){
        return this.dataName;
    }

    public void update(int v, int max){
        this.setMaximum(max);
        this.setValue(v);
        // The custom text replaces the default percentage, e.g. "40/100".
        this.setString(v + "/" + max); // update value
    }
}
