// Stand-in for Malum's SpiritHolder: holds a registered spirit type and answers for its colours.
package com.sammy.malum.core.systems.registry;

import com.sammy.malum.core.systems.spirit.type.SpiritLike;

import java.awt.Color;
import java.util.function.Supplier;

public class SpiritHolder<T extends SpiritLike> implements SpiritLike, Supplier<T> {
    private final T type;

    public SpiritHolder(T type) {
        this.type = type;
    }

    @Override
    public T get() {
        return type;
    }

    @Override
    public Color getPrimaryColor() {
        return type.getPrimaryColor();
    }

    @Override
    public Color getSecondaryColor() {
        return type.getSecondaryColor();
    }
}
