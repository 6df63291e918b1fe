// Stand-in for Minecraft's AttributeMap: the attribute instances an entity carries.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
    // Keyed by the attribute itself, so a DeferredHolder and a registry holder of it find the same instance.
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeInstance register(Holder<Attribute> attribute) {
        return instances.computeIfAbsent(attribute.value(), a -> new AttributeInstance(attribute));
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return instances.get(attribute.value());
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return instances.containsKey(attribute.value());
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }

    // Puts the modifier on the attribute, replacing one with the same id; attributes this map lacks are skipped.
    public void replaceModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
        AttributeInstance instance = getInstance(attribute);
        if (instance != null) {
            instance.removeModifier(modifier.id());
            instance.addTransientModifier(modifier);
        }
    }

    public void removeModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
        AttributeInstance instance = getInstance(attribute);
        if (instance != null) instance.removeModifier(modifier.id());
    }

    public void addTransientAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
        modifiers.forEach(this::replaceModifier);
    }

    public void removeAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
        modifiers.forEach(this::removeModifier);
    }
}
