// Stand-in for Lodestone's ColorHelper: packs colours into RGB ints.
package team.lodestar.lodestone.helpers;

import java.awt.Color;

public class ColorHelper {
    public static int getColor(Color color) {
        return color.getRGB() & 0xFFFFFF;
    }
}
