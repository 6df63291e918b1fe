// Stand-in for Lodestone's Easing: named easing curves over 0..1.
package team.lodestar.lodestone.systems.easing;

import java.util.function.DoubleUnaryOperator;

public class Easing {
    public static final Easing LINEAR = new Easing("linear", t -> t);
    public static final Easing SINE_OUT = new Easing("sine_out", t -> Math.sin(t * Math.PI / 2));
    public static final Easing SINE_IN_OUT = new Easing("sine_in_out", t -> -(Math.cos(Math.PI * t) - 1) / 2);
    public static final Easing EXPO_OUT = new Easing("expo_out", t -> t == 1 ? 1 : 1 - Math.pow(2, -10 * t));
    public static final Easing BOUNCE_OUT = new Easing("bounce_out", Easing::bounceOut);
    public static final Easing BOUNCE_IN_OUT = new Easing("bounce_in_out",
            t -> t < 0.5 ? (1 - bounceOut(1 - 2 * t)) / 2 : (1 + bounceOut(2 * t - 1)) / 2);

    public final String name;
    private final DoubleUnaryOperator curve;

    public Easing(String name, DoubleUnaryOperator curve) {
        this.name = name;
        this.curve = curve;
    }

    public float ease(float t) {
        return (float) curve.applyAsDouble(Math.max(0, Math.min(1, t)));
    }

    private static double bounceOut(double t) {
        double n = 7.5625, d = 2.75;
        if (t < 1 / d) return n * t * t;
        if (t < 2 / d) return n * (t -= 1.5 / d) * t + 0.75;
        if (t < 2.5 / d) return n * (t -= 2.25 / d) * t + 0.9375;
        return n * (t -= 2.625 / d) * t + 0.984375;
    }
}
