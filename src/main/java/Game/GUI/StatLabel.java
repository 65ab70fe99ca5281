/*
 * A fixed 60 by 25 gray label that shows a stat name in bold 14-point Candara with a raised
 * dark-gray bevel.
 */
package Game.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class StatLabel extends JLabel {

    StatLabel(String name) {
        setText(name);
        setFont(new Font("Candara", Font.BOLD, 14));
        setOpaque(true);
        setBorder(new BevelBorder(BevelBorder.RAISED, Color.darkGray, Color.darkGray.darker()));
        setBackground(Color.gray);
        setPreferredSize(new Dimension(60,25));
    }

}
