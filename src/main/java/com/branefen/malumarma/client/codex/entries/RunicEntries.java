/*
 * Adds this mod's entries to the Malum codex when the setup event fires, choosing content by the
 * type of screen the event carries. On the arcana progression screen it adds four entries: the
 * runic alloy, the mod's runes, runic weapons and Malum's existing runes. On the void progression
 * screen it adds a single detrimental empowerment entry. Each entry is built fluently:
 * configureWidget sets its icon and design, addPage appends pages, and addReference attaches a
 * nested BookEntry, created with its own id, to an item.
 */
package com.branefen.malumarma.client.codex.entries;

import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.client.screen.codex.BookEntry;
import com.sammy.malum.client.screen.codex.WidgetDesignType;
import com.sammy.malum.client.screen.codex.pages.EntryReference;
import com.sammy.malum.client.screen.codex.pages.recipe.RuneworkingPage;
import com.sammy.malum.client.screen.codex.pages.recipe.SpiritInfusionPage;
import com.sammy.malum.client.screen.codex.pages.text.HeadlineTextItemPage;
import com.sammy.malum.client.screen.codex.pages.text.HeadlineTextPage;
import com.sammy.malum.client.screen.codex.pages.text.TextPage;
import com.sammy.malum.client.screen.codex.pages.text.WeepingWellTextPage;
import com.sammy.malum.client.screen.codex.screens.progression.ArcanaProgressionScreen;
import com.sammy.malum.client.screen.codex.screens.progression.VoidProgressionScreen;
import com.sammy.malum.core.systems.events.SetupMalumCodexEntriesEvent;
import com.sammy.malum.registry.common.item.MalumItems;

/**
 * Holds no state; nothing in this class calls setupEntries, so the entries appear only when code
 * elsewhere passes it each setup event.
 */
public class RunicEntries {
    /**
     * Pages are added in call order, so runic_weaponry alternates a headline item page with a
     * spirit infusion page for each of its five weapons (sword, hatchet, greatsword, greataxe,
     * glaive), ten pages in all. Every entry or sub-entry whose id starts with void. ends with
     * afterUmbralCrystal, and no other one does. Three of the four rune sub-entries under
     * armarunes nest a further void reexamination reference keyed to the detrimental empowerment
     * rune; opposing has none. The existing_runes entry gives eight Malum runes a page each, and
     * its void sub-entry, keyed to the spell mastery rune, covers eight more.
     */
    public static void setupEntries(final SetupMalumCodexEntriesEvent event) {
        // The instanceof patterns make the branches exclusive: an arcana screen never receives the
        // void entry, and an event carrying any other screen type adds nothing. The integer pair
        // after each id is repeated in the comment above each call; the arcana entries use the
        // pairs -17, 6; -20, 5; -18, 7 and -19, 6, while the void entry uses 0, 13. The void
        // entry's widget takes a SOULWOOD frame, whereas all four arcana widgets use RUNEWOOD.
        if (event.getScreen() instanceof ArcanaProgressionScreen screen) {
            // region: progressive categories

            // -17, 6
            screen.addEntry("runicalloy", -17, 6, b -> b
                    .configureWidget(w -> w
                            .setIcon(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get())
                            .setDesign(
                                    WidgetDesignType.GILDED,
                                    WidgetDesignType.FrameType.RUNEWOOD,
                                    WidgetDesignType.FillingType.PAPER
                            )
                    )
                    .addPage(new HeadlineTextItemPage("runicalloy", ArmaItemRegistry.RUNIC_ALLOY_INGOT.get()))
                    .addPage(new TextPage("runicalloy.2"))
                    .addPage(new TextPage("runicalloy.3"))
                    .addPage(SpiritInfusionPage.fromOutput(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get()))
                    .addReference(new EntryReference(
                                    ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(),
                                    BookEntry.create("void.runicalloy.reexamination")
                                            .addPage(new HeadlineTextPage("void.runicalloy.reexamination", "void.runicalloy.reexamination.1"))
                                            .addPage(new TextPage("void.runicalloy.reexamination.2"))
                                            .afterUmbralCrystal()
                            )
                    )
            );

            // -20, 5
            screen.addEntry("armarunes", -20, 5, b -> b
                    .configureWidget(w -> w
                            .setIcon(ArmaItemRegistry.RUNE_OF_OPPOSING.get())
                            .setDesign(
                                    WidgetDesignType.SMALL,
                                    WidgetDesignType.FrameType.RUNEWOOD,
                                    WidgetDesignType.FillingType.PAPER
                            )
                    )
                    .addPage(new HeadlineTextPage("armarunes"))
                    .addPage(new TextPage("armarunes.2"))
                    .addReference(new EntryReference(
                            ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION,
                            BookEntry.create("mana_redirection")
                                    .addPage(new HeadlineTextItemPage("mana_redirection", "mana_redirection.1", ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION.get()))
                                    .addPage(RuneworkingPage.fromOutput(ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION.get()))
                                    .addReference(new EntryReference(
                                            ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(),
                                            BookEntry.create("void.mana_redirection.reexamination")
                                                    .addPage(new HeadlineTextPage("void.mana_redirection.reexamination", "void.mana_redirection.reexamination.1"))
                                                    .afterUmbralCrystal()
                                    ))
                    ))
                    .addReference(new EntryReference(
                            ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING,
                            BookEntry.create("spatial_carving")
                                    .addPage(new HeadlineTextItemPage("spatial_carving", "spatial_carving.1", ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING.get()))
                                    .addPage(new TextPage("spatial_carving.2"))
                                    .addPage(RuneworkingPage.fromOutput(ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING.get()))
                                    .addReference(new EntryReference(
                                            ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(),
                                            BookEntry.create("void.spatial_carving.reexamination")
                                                    .addPage(new HeadlineTextPage("void.spatial_carving.reexamination", "void.spatial_carving.reexamination.1"))
                                                    .afterUmbralCrystal()
                                    ))
                    ))
                    .addReference(new EntryReference(
                            ArmaItemRegistry.RUNE_OF_OPPOSING,
                            BookEntry.create("opposing")
                                    .addPage(new HeadlineTextItemPage("opposing", "opposing.1" ,ArmaItemRegistry.RUNE_OF_OPPOSING.get()))
                                    .addPage(new TextPage("opposing.2"))
                                    .addPage(RuneworkingPage.fromOutput(ArmaItemRegistry.RUNE_OF_OPPOSING.get()))
                    ))
                    .addReference(new EntryReference(
                            ArmaItemRegistry.RUNE_OF_SOUL_GASHING,
                            BookEntry.create("soul_gashing")
                                    .addPage(new HeadlineTextItemPage("soul_gashing", "soul_gashing.1" ,ArmaItemRegistry.RUNE_OF_SOUL_GASHING.get()))
                                    .addPage(RuneworkingPage.fromOutput(ArmaItemRegistry.RUNE_OF_SOUL_GASHING.get()))
                                    .addReference(new EntryReference(
                                            ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(),
                                            BookEntry.create("void.soul_gashing.reexamination")
                                                    .addPage(new HeadlineTextPage("void.soul_gashing.reexamination", "void.soul_gashing.reexamination.1"))
                                                    .addPage(new TextPage("void.soul_gashing.reexamination.2"))
                                                    .afterUmbralCrystal()
                                    ))
                    ))
            );


            // -18, 7
            screen.addEntry("runic_weaponry", -18, 7, b -> b
                    .configureWidget(w -> w
                            .setIcon(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get())
                            .setDesign(
                                    WidgetDesignType.DEFAULT,
                                    WidgetDesignType.FrameType.RUNEWOOD,
                                    WidgetDesignType.FillingType.PAPER
                            )
                    )
                    // sword
                    .addPage(new HeadlineTextItemPage("runic_weaponry.sword", ArmaItemRegistry.RUNIC_ALLOY_SWORD.get()))

                    .addPage(SpiritInfusionPage.fromOutput(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get()))
                    // hatchet
                    .addPage(new HeadlineTextItemPage("runic_weaponry.hatchet", ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get()))
                    .addPage(SpiritInfusionPage.fromOutput(ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get()))
                    // great sword
                    .addPage(new HeadlineTextItemPage("runic_weaponry.greatsword", ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get()))
                    .addPage(SpiritInfusionPage.fromOutput(ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get()))
                    // great axe
                    .addPage(new HeadlineTextItemPage("runic_weaponry.greataxe", ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get()))
                    .addPage(SpiritInfusionPage.fromOutput(ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get()))
                    // glaive
                    .addPage(new HeadlineTextItemPage("runic_weaponry.glaive", ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get()))
                    .addPage(SpiritInfusionPage.fromOutput(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get()))
            );


            // -19, 6
            screen.addEntry("existing_runes", -19, 6, b -> b
                    .configureWidget(w -> w
                            .setIcon(MalumItems.RUNE_OF_REINFORCEMENT.get())
                            .setDesign(
                                    WidgetDesignType.SMALL,
                                    WidgetDesignType.FrameType.RUNEWOOD,
                                    WidgetDesignType.FillingType.PAPER
                            )
                    )
                    .addPage(new HeadlineTextItemPage("socketed.vitality", MalumItems.RUNE_OF_VITALITY.get()))
                    .addPage(new HeadlineTextItemPage("socketed.culling", MalumItems.RUNE_OF_CULLING.get()))
                    .addPage(new HeadlineTextItemPage("socketed.reinforcement", MalumItems.RUNE_OF_REINFORCEMENT.get()))
                    .addPage(new HeadlineTextItemPage("socketed.volatile_distortion", MalumItems.RUNE_OF_VOLATILE_DISTORTION.get()))
                    .addPage(new HeadlineTextItemPage("socketed.dexterity", MalumItems.RUNE_OF_DEXTERITY.get()))
                    .addPage(new HeadlineTextItemPage("socketed.ailment_cleansing", MalumItems.RUNE_OF_AILMENT_CLEANSING.get()))
                    .addPage(new HeadlineTextItemPage("socketed.protection", MalumItems.RUNE_OF_PROTECTION.get()))
                    .addPage(new HeadlineTextItemPage("socketed.scorching", MalumItems.RUNE_OF_SCORCHING.get()))

                    .addReference(new EntryReference(
                            MalumItems.RUNE_OF_SPELL_MASTERY.get(),
                            BookEntry.create("void.existing_runes")
                                    .addPage(new HeadlineTextItemPage("void.socketed.bolstering", MalumItems.RUNE_OF_BOLSTERING.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.radial_empowerment", MalumItems.RUNE_OF_RADIAL_EMPOWERMENT.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.spell_mastery", MalumItems.RUNE_OF_SPELL_MASTERY.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.heresy", MalumItems.RUNE_OF_HERESY.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.unnatural_stamina", MalumItems.RUNE_OF_UNNATURAL_STAMINA.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.twinned_duration", MalumItems.RUNE_OF_TWINNED_DURATION.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.indomitability", MalumItems.RUNE_OF_INDOMITABILITY.get()))
                                    .addPage(new HeadlineTextItemPage("void.socketed.igneous_solace", MalumItems.RUNE_OF_IGNEOUS_SOLACE.get()))
                                    .afterUmbralCrystal()
                    ))
            );
            // endregion

        } else if (event.getScreen() instanceof VoidProgressionScreen voidScreen) {

            // 0, 13
            voidScreen.addEntry("void.detrimental_empowerment", 0, 13, b -> b
                    .configureWidget(w -> w
                            .setIcon(ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get())
                            .setDesign(
                                    WidgetDesignType.DEFAULT,
                                    WidgetDesignType.FrameType.SOULWOOD,
                                    WidgetDesignType.FillingType.PAPER
                            )
                    )
                    .addPage(new WeepingWellTextPage("void.detrimental_empowerment", "void.detrimental_empowerment.1", ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get()))
                    .addPage(new TextPage("void.detrimental_empowerment.2"))
                    .addPage(new TextPage("void.detrimental_empowerment.3"))
                    .afterUmbralCrystal()
            );
        }
    }
}
