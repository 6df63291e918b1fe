// Stand-in for Lodestone's LodestoneBlockProperties: block properties whose chains stay Lodestone's, and which
// remember the block tags given to them (BlockState.is reads them).
package team.lodestar.lodestone.systems.block;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class LodestoneBlockProperties extends BlockBehaviour.Properties {
    private final Set<TagKey<Block>> tags = new LinkedHashSet<>();

    public LodestoneBlockProperties addTag(TagKey<Block> tag) {
        tags.add(tag);
        return this;
    }

    public LodestoneBlockProperties needsPickaxe() {
        return addTag(BlockTags.MINEABLE_WITH_PICKAXE);
    }

    public boolean hasTag(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    @Override
    public LodestoneBlockProperties mapColor(MapColor mapColor) {
        super.mapColor(mapColor);
        return this;
    }

    @Override
    public LodestoneBlockProperties strength(float destroyTime, float explosionResistance) {
        super.strength(destroyTime, explosionResistance);
        return this;
    }

    @Override
    public LodestoneBlockProperties sound(SoundType soundType) {
        super.sound(soundType);
        return this;
    }
}
