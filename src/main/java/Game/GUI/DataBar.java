/*
 * Progress bar for one named stat, such as HP, that starts full, shows value/max as text and is
 * painted by a gradient UI in the given colour.
 */
package Game.GUI;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

public class DataBar extends JProgressBar
{
    private String dataName;

    DataBar(String data,int max, Dimension dims, Color color)
    {
        super(0,max);

        setValue(max);
        this.dataName = data;

        this.setSize(dims);
        setOpaque(false);
        setUI(new GradientProgressBarUI(color));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        setStringPainted(true);
    }
    @Override
    public String getName() { return dataName; }

    void update(int v,int max)
    {
        // Raises the maximum before the value, so a value above the old maximum is not clamped.
        setMaximum(max);
        setValue(v);
        this.setString(v+"/"+max);
    }
}
