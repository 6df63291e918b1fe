/*
 * Checks the sigil of gratitude and the codex entries. Listed UUIDs get a sigil when they join the
 * server level. A worn sigil adds a charm slot, survives death and yields the wearer's colours.
 * The sigil's Curios renderer draws a crown whose texture and vertex colour depend on the wearer
 * and on a pulse phase set through partial ticks. The last test checks which codex screens list
 * the mod's entries.
 */
package com.branefen.malumarma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branefen.malumarma.common.item.cosmetic.sigil.SigilOfGratitudeCurioItem;
import com.branefen.malumarma.common.item.cosmetic.sigil.SigilUserList;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.sammy.malum.client.screen.codex.screens.AbstractProgressionCodexScreen;
import com.sammy.malum.client.screen.codex.screens.progression.ArcanaProgressionScreen;
import com.sammy.malum.client.screen.codex.screens.progression.VoidProgressionScreen;

import java.awt.Color;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosInventory;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class SigilAndCodexTest {
    // Partial ticks at game time 0 where the crown's pulse is at its primary and at its secondary colour.
    private static final float PRIMARY = (float) (1.5 * Math.PI / 0.05), SECONDARY = (float) (0.5 * Math.PI / 0.05);
    private final ArmaTestWorld w = new ArmaTestWorld();
    private final SigilOfGratitudeCurioItem sigil = (SigilOfGratitudeCurioItem) ArmaItemRegistry.SIGIL_OF_GRATITUDE.get();

    private long sigils(Player player) {
        // Counts only main inventory stacks holding the sigil, not curio slots, so worn sigils are
        // not counted here.
        return player.getInventory().items.stream().filter(s -> s.getItem() == sigil).count();
    }

    private ServerPlayer join(UUID uuid) {
        var player = new ServerPlayer(w.level, uuid, "Joiner");
        // Adding the player to the server level is the join that the sigil grant reacts to.
        w.level.addFreshEntity(player);
        return player;
    }

    private CuriosInventory curios(Player player) {
        // orElseThrow fails the test at once if the player has no Curios inventory.
        return CuriosApi.getCuriosInventory(player).orElseThrow();
    }

    private MultiBufferSource.Recording crown(Player wearer, float partialTicks) {
        var buffer = new MultiBufferSource.Recording();
        // Renders into a recording buffer as if in charm slot 0, with the full-bright packed light
        // 0xF000F0. The recorded render types and vertices are what assertCrown checks.
        CuriosRendererRegistry.getRenderer(sigil).orElseThrow().render(new ItemStack(sigil), new SlotContext("charm", wearer, 0, false, true),
                new PoseStack(), null, buffer, 0xF000F0, 0, 0, partialTicks, 0, 0, 0);
        return buffer;
    }

    private void assertCrown(UUID uuid, String name, float partialTicks, String texture, int colour) {
        var buffer = crown(new AbstractClientPlayer(new ClientLevel(), uuid, name), partialTicks);
        // Exactly one render type must be requested: the translucent emissive type with
        // textures/cosmetic/<texture>_crown.png.
        assertEquals(List.of(RenderType.entityTranslucentEmissive(MalumArma.armaPath("textures/cosmetic/" + texture + "_crown.png"))), buffer.requested);
        assertFalse(buffer.drawn.isEmpty());
        // Every vertex must have the same ARGB colour, so a mismatch anywhere in the crown fails
        // the test.
        assertTrue(buffer.drawn.stream().allMatch(v -> v.color() == colour));
    }

    @Test
    void j36_aListedPlayerJoiningGetsASigil() {
        // Joining gives exactly one sigil, while the world's own player has none.
        assertEquals(1, sigils(join(SigilUserList.SAMMY)));
        assertEquals(0, sigils(w.player));
    }

    @Test
    void j36_noSigilWhenWornAsCurioOrCosmeticOrOnTheClient() {
        // Both players already wear a sigil before joining, one in the curio slot and one in the
        // cosmetic slot, and neither gets an extra one.
        var worn = new ServerPlayer(w.level, SigilUserList.CARMEN, "Carmen");
        curios(worn).equip("charm", new ItemStack(sigil));
        var cosmetic = new ServerPlayer(w.level, SigilUserList.SHY, "Shy");
        curios(cosmetic).equipCosmetic("charm", new ItemStack(sigil));
        w.level.addFreshEntity(worn);
        w.level.addFreshEntity(cosmetic);
        // A client player added to a client level must not get one either.
        var client = new AbstractClientPlayer(new ClientLevel(), SigilUserList.SAMMY, "Sammy");
        client.level().addFreshEntity(client);
        assertEquals(0, sigils(worn) + sigils(cosmetic) + sigils(client));
    }

    @Test
    void j37_wornSigilIsKeptOnDeathAddsACharmSlotAndGivesTheWearersColours() {
        ServerPlayer player = join(SigilUserList.SAMMY);
        ItemStack worn = new ItemStack(sigil);
        assertTrue(curios(player).equip("charm", worn));
        // Wearing the sigil raises the charm slot count to 2.
        assertEquals(2, curios(player).getSlots("charm"));
        var colours = sigil.checkAndGetSigilColorData(player);
        assertEquals(new Color(163, 238, 77), colours.getStartingColor());
        assertEquals(new Color(197, 79, 230), colours.getEndingColor());
        // 1000 generic damage kills the player. List equality compares ItemStacks by identity, so
        // the very same stack must still be in the slot.
        player.hurt(player.damageSources().generic(), 1000);
        assertTrue(player.isDeadOrDying());
        assertEquals(List.of(worn), curios(player).getStacks("charm"));
    }

    @Test
    void j37_noColoursUnlessWornByAListedPlayer() {
        // A listed player who is not wearing the sigil gets null, and so does an unlisted player
        // who is wearing it.
        assertNull(sigil.checkAndGetSigilColorData(join(SigilUserList.SAMMY)));
        curios(w.player).equip("charm", new ItemStack(sigil));
        assertNull(sigil.checkAndGetSigilColorData(w.player));
    }

    @Test
    void j38_listedWearersCrownPulsesBetweenTheirTwoColours() {
        // This wearer's owner crown switches between two colours at the two pulse phases.
        assertCrown(SigilUserList.APACHE, "Apache", PRIMARY, "owner", 0xFFFFF1FE);
        assertCrown(SigilUserList.APACHE, "Apache", SECONDARY, "owner", 0xFF240021);
    }

    @Test
    void j38_crownTexturePerWearerAndNoneForOthers() {
        assertCrown(SigilUserList.SAMMY, "Sammy", PRIMARY, "wavy", 0xFFA3EE4D);
        assertCrown(SigilUserList.CARMEN, "Carmen", PRIMARY, "default", 0xFFFF9E40);
        // An unlisted UUID named Dev still gets the default crown, while the unlisted Tester below
        // gets nothing, so the test expects the name to count here.
        assertCrown(UUID.randomUUID(), "Dev", PRIMARY, "default", 0xFFFFF1FE);
        assertTrue(crown(new AbstractClientPlayer(new ClientLevel(), UUID.randomUUID(), "Tester"), PRIMARY).requested.isEmpty());
        // A server player gets no crown drawn, even with a listed UUID.
        assertTrue(crown(new ServerPlayer(w.level, SigilUserList.SAMMY, "Sammy"), PRIMARY).requested.isEmpty());
    }

    @Test
    void j39_codexEntriesGoOnTheArcanaAndVoidScreensOnly() {
        // The four entries go on the arcana screen in this order and one goes on the void screen;
        // a bare anonymous screen gets none.
        assertEquals(List.of("runicalloy", "armarunes", "runic_weaponry", "existing_runes"), ids(new ArcanaProgressionScreen()));
        assertEquals(List.of("void.detrimental_empowerment"), ids(new VoidProgressionScreen()));
        assertEquals(List.of(), ids(new AbstractProgressionCodexScreen() { }));
    }

    private static List<String> ids(AbstractProgressionCodexScreen screen) {
        return screen.getEntries().stream().map(e -> e.identifier).toList();
    }
}
