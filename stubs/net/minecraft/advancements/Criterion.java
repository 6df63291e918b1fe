// Stand-in for Minecraft's Criterion: an advancement trigger id with the conditions it fires on.
package net.minecraft.advancements;

public record Criterion<T>(String trigger, T triggerInstance) {
}
