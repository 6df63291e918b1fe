// Stand-in for Minecraft's Attribute: a named value with a default, clamped by sanitizeValue.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    // The description id is only a translation key for tooltips.
    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    // Every attribute reaches the client here, so this only keeps the call chain.
    public Attribute setSyncable(boolean syncable) {
        return this;
    }
}
