package com.branefen.malumarma.common.block.plushies;

import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import team.lodestar.lodestone.systems.block.LodestoneBlockProperties;

/**
 * A plush that turns to face whoever places it and squeaks when petted with an empty hand.
 */
public class PlushBlock extends Block {
    /**
     * The same property horizontalBlock in the block state provider rotates the model by.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public PlushBlock(LodestoneBlockProperties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The placer looks along their horizontal direction, so the plush faces the opposite way,
        // back at them.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Played once, by the server, for everyone nearby.
        if (!level.isClientSide) {
            level.playSound(null, pos, ArmaSoundEventsRegistry.ESOTERIC_PLUSH_PET.get(), SoundSource.BLOCKS, 1f, Mth.nextFloat(level.random, 0.9f, 1.1f));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
