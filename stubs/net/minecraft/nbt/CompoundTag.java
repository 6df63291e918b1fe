// Stand-in for Minecraft's CompoundTag: named values; a missing key reads as 0 or false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void remove(String key) {
        values.remove(key);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    /**
     * putBoolean(k, true) then getInt(k) gives 0 here but 1 in Minecraft.
     */
    public int getInt(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
