/*
 * Registers this mod's blocks through a deferred block register. Each holder builds its block
 * lazily from Lodestone block properties, and register attaches the register to the mod event bus.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.block.plushies.PlushBlock;
import com.sammy.malum.registry.common.MalumSoundEvents;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import team.lodestar.lodestone.systems.block.LodestoneBlockProperties;

public class ArmaBlockRegistry {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MalumArma.MODID);

    /**
     * Hardness 5 and blast resistance 8. Because it needs a pickaxe and the correct tool for
     * drops, it drops nothing when broken without one.
     */
    public static final DeferredHolder<Block, Block> BLOCK_OF_RUNIC_ALLOY = BLOCKS.register("block_of_runic_alloy", () -> new Block(new LodestoneBlockProperties()
            .mapColor(MapColor.COLOR_ORANGE)
            .addTag(Tags.Blocks.STORAGE_BLOCKS)
            .needsPickaxe().requiresCorrectToolForDrops()
            .strength(5f, 8f)
            .sound(MalumSoundEvents.SOUL_STAINED_STEEL)));

    /**
     * A PlushBlock with wool sounds, hardness 4 and blast resistance 2. With no correct-tool
     * requirement, it drops when broken by any tool or by hand.
     */
    public static final DeferredHolder<Block, Block> ESOTERIC_PLUSH = BLOCKS.register("esoteric_plush", () -> new PlushBlock(new LodestoneBlockProperties()
            .mapColor(MapColor.COLOR_GRAY)
            .addTag(Tags.Blocks.STORAGE_BLOCKS)
            .strength(4f, 2.0f)
            .sound(SoundType.WOOL)));

    /**
     * Built with the same properties as the esoteric plush; only the registry name differs.
     */
    public static final DeferredHolder<Block, Block> DROWN3D_PLUSH = BLOCKS.register("drown3d_plush", () -> new PlushBlock(new LodestoneBlockProperties()
            .mapColor(MapColor.COLOR_GRAY)
            .addTag(Tags.Blocks.STORAGE_BLOCKS)
            .strength(4f, 2.0f)
            .sound(SoundType.WOOL)));

    /**
     * Holders above resolve only after this has been called with the mod bus and the block
     * registry event has run.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
