// Stand-in for Lodestone's RandomHelper: random values within a range.
package team.lodestar.lodestone.helpers;

import net.minecraft.util.RandomSource;

public class RandomHelper {
    public static int randomBetween(RandomSource random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static float randomBetween(RandomSource random, float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
