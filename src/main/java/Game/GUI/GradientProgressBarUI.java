/*
 * Custom Swing progress-bar look that paints only the determinate state: the filled span gets a
 * vertical light-to-dark shading of one colour, and the label text is drawn on top.
 */
package Game.GUI;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/* fills the done part of a horizontal progress bar with a gradient of one color, then paints the bar's string */
public class GradientProgressBarUI extends BasicProgressBarUI
{
    private Color color;

    GradientProgressBarUI(Color color) { this.color = color; }

    @Override
    protected void paintDeterminate(Graphics g, JComponent c)
    {
        Insets b = progressBar.getInsets();
        int width = progressBar.getWidth() - b.left - b.right;
        int height = progressBar.getHeight() - b.top - b.bottom;
        // The filled length in pixels comes from the base UI's share of the inner width; for
        // example, 50% of a 200-pixel inner width gives 100.
        int amountFull = getAmountFull(b, width, height);

        Graphics2D g2d = (Graphics2D) g;
        // Both x coordinates are 0, so the shade changes only vertically, from color.brighter() at
        // the inner top to color.darker() at the inner bottom.
        g2d.setPaint(new GradientPaint(0, b.top, color.brighter(), 0, b.top + height, color.darker()));
        g2d.fillRect(b.left, b.top, amountFull, height);

        if (progressBar.isStringPainted())
            paintString(g, b.left, b.top, width, height, amountFull, b);
    }
}
