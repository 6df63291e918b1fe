// Stand-in for Lodestone's Easing: the named easing curves the mod gives particle data; nothing here draws with them.
package team.lodestar.lodestone.systems.easing;

public class Easing {
    public static final Easing SINE_OUT = new Easing();
    public static final Easing SINE_IN_OUT = new Easing();
    public static final Easing EXPO_OUT = new Easing();
    public static final Easing BOUNCE_OUT = new Easing();
    public static final Easing BOUNCE_IN_OUT = new Easing();
}
