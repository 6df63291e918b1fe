// Stand-in for Lodestone's LodestoneSwordItem: a sword whose tier damage/speed modifiers come first, followed
// by the extra modifiers merged into its properties.
package team.lodestar.lodestone.systems.item.tools;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

public class LodestoneSwordItem extends SwordItem {
    public LodestoneSwordItem(Tier tier, float attackDamage, float attackSpeed, LodestoneItemProperties properties) {
        super(tier, properties.attributes(LodestoneItemProperties.merge(
                createAttributes(tier, attackDamage, attackSpeed), properties.getAttributeModifiers())));
    }
}
