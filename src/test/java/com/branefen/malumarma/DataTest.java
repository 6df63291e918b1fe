/*
 * Checks the mod's data through a booted ArmaTestWorld: block strength, sounds, facing and loot;
 * tool tiers seen through the player's attack damage and the tier values; that a data run
 * reproduces the committed generated resources; and that the soul gash damage source and rune
 * tooltips resolve. JUnit makes a new test instance for each test method, so each test gets its
 * own world, player and zombie target. The block test places an item, then reads back the block
 * state and the sounds the level recorded. The data run writes into a JUnit temporary directory
 * and compares it file by file.
 */
package com.branefen.malumarma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branefen.malumarma.registry.ArmaBlockRegistry;
import com.branefen.malumarma.registry.ArmaDamageSourceRegistry;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.ArmaTagsRegistry;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ClasspathData;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTest {
    /**
     * One world per test instance, so blocks placed and sounds recorded by one test never reach
     * another.
     */
    private final ArmaTestWorld world = new ArmaTestWorld();

    @Test
    void j40_blocksHaveTheirStrengthFaceThePlacerSqueakAndDropThemselves() {
        Block alloy = ArmaBlockRegistry.BLOCK_OF_RUNIC_ALLOY.get(), plush = ArmaBlockRegistry.DROWN3D_PLUSH.get();
        // The values are compared in a fixed order: alloy destroy time 5 and resistance 8, then
        // the DROWN3D plush with destroy time 4 and resistance 2.
        assertEquals(List.of(5f, 8f, 4f, 2f), List.of(alloy.properties().destroyTime(), alloy.properties().explosionResistance(),
                plush.properties().destroyTime(), plush.properties().explosionResistance()));
        // Both parts must hold: the state carries the pickaxe mining tag, and the properties
        // require the correct tool before it drops anything.
        assertTrue(alloy.defaultBlockState().is(BlockTags.MINEABLE_WITH_PICKAXE) && alloy.properties().isRequiresCorrectToolForDrops());
        assertEquals(SoundType.WOOL, ArmaBlockRegistry.ESOTERIC_PLUSH.get().properties().soundType());
        // A yaw of 90 has the player looking toward negative X (west), so the expected EAST facing
        // is the block turned back toward the placer.
        world.player.setYRot(90);
        // The hit is on the top face of the block below the origin, so the plush is placed at
        // BlockPos.ZERO, where it is read back.
        ItemStack item = new ItemStack(ArmaItemRegistry.ESOTERIC_PLUSH.get());
        ((BlockItem) item.getItem()).place(new BlockPlaceContext(world.level, world.player, InteractionHand.MAIN_HAND, item,
                new BlockHitResult(Vec3.ZERO, Direction.UP, new BlockPos(0, -1, 0), false)));
        BlockState placed = world.level.getBlockState(BlockPos.ZERO);
        assertEquals(Direction.EAST, placed.getValue(BlockStateProperties.HORIZONTAL_FACING));
        // Using the block with an empty hand must leave exactly one recorded sound, the pet sound;
        // the earlier placement adds nothing to playedSounds.
        placed.useWithoutItem(world.level, world.player, new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false));
        assertEquals(List.of(ArmaSoundEventsRegistry.ESOTERIC_PLUSH_PET.get()), world.level.playedSounds);
        // Each of the three blocks must have a loot table that names the block's own id, which is
        // how it drops itself.
        for (String id : List.of("block_of_runic_alloy", "esoteric_plush", "drown3d_plush")) {
            assertTrue(ClasspathData.readAllJson("data/malumarma/loot_table/blocks/" + id + ".json").toString().contains("\"name\":\"malumarma:" + id + "\""));
        }
    }

    @Test
    void j41_tiersGiveTheWeaponsDamageDurabilityAndRepair() {
        world.hold(new ItemStack(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get()));
        // 1 - 0.5 + 2.5 = 3, starting from the player's base attack damage of 1.
        assertEquals(1 - 0.5 + 2.5, world.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        world.hold(new ItemStack(ArmaItemRegistry.LAST_RITES.get()));
        // 1 + 3.5 + 4.5 = 9; LastRitesTest uses this same 9 as the plain hit damage.
        assertEquals(1 + 3.5 + 4.5, world.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        // Durability 850 differs from the runic tier's 750 uses, so Last Rites takes its uses from
        // another tier.
        assertEquals(850, world.player.getMainHandItem().getMaxDamage());
        Tier runic = ((TieredItem) ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get()).getTier();
        // The int values are cast to float so all three fit in one list: 750 uses, mining speed
        // 7.5 and enchantability 14.
        assertEquals(List.of(750f, 7.5f, 14f), List.of((float) runic.getUses(), runic.getSpeed(), (float) runic.getEnchantmentValue()));
        assertTrue(runic.getRepairIngredient().test(new ItemStack(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get())));
        assertTrue(((TieredItem) ArmaItemRegistry.LAST_RITES.get()).getTier().getRepairIngredient()
                .test(new ItemStack(ArmaItemRegistry.ACCURSED_ALLOY_INGOT.get())));
    }

    @Test
    void j42_dataRunRegeneratesTheCommittedFiles(@TempDir Path out) throws IOException {
        // Runs data generation with the temp directory as its output root.
        StandInLauncher.runData(out);
        Map<String, String> made = files(out);
        // The generated tree must match the committed one exactly: the same relative paths and the
        // same text, so a missing, extra or changed file fails.
        assertEquals(files(Path.of("src/generated/resources")), made);
        // Recipes are grouped by their "type" field, and the regex swaps any "minecraft:..." type
        // for "vanilla", so "minecraft:crafting_shaped" counts as vanilla. There are 15 recipes in
        // all, and any other type makes the maps differ.
        assertEquals(Map.of("vanilla", 2L, "malum:spirit_infusion", 6L, "malum:runeworking", 4L, "malum:spirit_repair", 1L, "malum:void_favor", 2L),
                made.entrySet().stream().filter(e -> e.getKey().startsWith("data/malumarma/recipe/")).collect(Collectors.groupingBy(e ->
                        JsonParser.parseString(e.getValue()).getAsJsonObject().get("type").getAsString().replaceFirst("minecraft:.*", "vanilla"), Collectors.counting())));
        // The entry counts of the three tags: 29 socketable runes, 5 arma runes and 5 runic tools.
        assertEquals(List.of(29, 5, 5), Stream.of(ArmaTagsRegistry.SOCKETABLE_RUNES, ArmaTagsRegistry.ARMA_RUNE, ArmaTagsRegistry.RUNIC_TOOL).map(t -> t.values().size()).toList());
        // Three loot tables and three blockstate files, one of each for each of the three blocks.
        assertEquals(List.of(3L, 3L), Stream.of("data/malumarma/loot_table/", "assets/malumarma/blockstates/")
                .map(p -> made.keySet().stream().filter(k -> k.startsWith(p)).count()).toList());
        // The item model has to carry the unlatched override that LoadTest reads through
        // ItemProperties.
        assertTrue(made.get("assets/malumarma/models/item/last_rites.json").contains("\"malumarma:unlatched\": 1.0"));
        assertTrue(made.containsKey("assets/malumarma/models/item/runic_alloy_greatsword.json"));
        // 15 sound entries with a subtitle, the same as the 15 sound events that LoadTest counts.
        assertEquals(15, JsonParser.parseString(made.get("assets/malumarma/sounds.json")).getAsJsonObject().entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().has("subtitle")).count());
    }

    /**
     * Maps each regular file's path relative to root to its full text. The TreeMap keeps the keys
     * sorted, and try-with-resources closes the stream that Files.walk returns.
     */
    private static Map<String, String> files(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path p : walk.filter(Files::isRegularFile).toList()) files.put(root.relativize(p).toString(), Files.readString(p));
        }
        return files;
    }

    @Test
    void j43_soulGashDeathResolvesFromDataAndRunesReadAsEnglish() {
        // The source is built from the world's damage types, so this passes only when the soul
        // gash type resolves from data.
        var source = ArmaDamageSourceRegistry.soulGashDeath(world.level);
        assertTrue(source.is(ArmaDamageSourceRegistry.SOUL_GASH_DEATH));
        assertEquals("soul_gash_death", source.type().msgId());
        List<Component> lines = new ArrayList<>();
        Item rune = ArmaItemRegistry.RUNE_OF_OPPOSING.get();
        rune.appendHoverText(new ItemStack(rune), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // The last tooltip line must read as English text, which shows the rune's description keys
        // resolve to their English strings.
        assertTrue(lines.get(lines.size() - 1).getString().startsWith("Has no effect of its own."));
    }
}
