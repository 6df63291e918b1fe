// Stand-in for NeoForge's IConditionBuilder: the mod's recipe classes implement it but build no load conditions.
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
