/*
 * Holds the hard-coded sigil whitelist, a static map from player UUID to SigilData that the static
 * initialiser fills once when the class loads. Looking up a UUID gives either the stored record or
 * a particle colour gradient built from its two colours. Both lookups return null for any UUID
 * without an entry. The class also keeps three fixed text blocks.
 */
package com.branefen.malumarma.common.item.cosmetic.sigil;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

public class SigilUserList {

    /**
     * UUID constants that serve as the map keys; each entry's record carries the same UUID it is
     * stored under.
     */
    public static final UUID APACHE = UUID.fromString("d70d4aa8-77d5-44ae-8b32-4176bb4ec66f");
    public static final UUID SAMMY = UUID.fromString("0ca54301-6170-4c44-b3e0-b8afa6b81ed2");

    public static final UUID CARMEN = UUID.fromString("0afe89dc-7440-4432-8571-e43ac9a2d376");
    public static final UUID DROWNED = UUID.fromString("c7b1c07c-9ad7-4e25-a455-239a2bb7a081");
    public static final UUID FLOWER = UUID.fromString("dbc5fd6b-565e-4d9a-93c4-d9e4cc5aad2f");
    public static final UUID SHY = UUID.fromString("3fcb5672-8d78-4739-834a-f7cec6f9202b");

    public static final UUID HRZX = UUID.fromString("1b493765-350b-4e12-8661-5d6b9d9bf184");
    public static final UUID JESTER = UUID.fromString("420418f0-2334-4161-afea-9c918949305b");
    public static final UUID TYPO = UUID.fromString("8d961a89-e771-4c48-9156-900321b5629e");

    public static final UUID MLEKPI = UUID.fromString("9acb0ed8-a6a3-46bc-a6ff-23c176e5ec3d");
    public static final UUID SALTYTOXICPERSON = UUID.fromString("3585541f-8289-45a9-b8d7-6729bb1d95da");

    /**
     * A public, mutable HashMap keyed by UUID, so entries can be added or replaced at runtime, and
     * a later put with an existing key overwrites the earlier record.
     */
    public static final Map<UUID, SigilData> SIGIL_WHITELIST = new HashMap<>();

    /**
     * Each of these three text blocks contains one embedded newline, so it spans two lines of
     * text.
     */
    public static final String contributorMessage = "You're a contributor! This means you have a couple unique perks on top of the normal ones, most notably access to the Arma Weave. \n" +
            "Use the sigil as a weave to access that if its been implemented by now, you won't lose it";

    public static final String sigilBearerMessage = "You're a sigilbearer! This means you spawn with a Sigil of Gratitude & can wear it to get a crown or, if you have a custom cosmetic, that! \n" +
            "You also have a couple other cosmetic things you can access, listed in the other tabs.";

    public static final String sigilBearerMessageEnd = "Finally, you can ask Quill to add someone to the sigilbearer list & they'll get a crown and access to sigil-gated stuff. \n" +
            "Of course, sigil stuff is only cosmetic.";


    /**
     * Plain map lookup that returns the stored record, or null when the UUID is not whitelisted.
     */
    public static SigilData get(UUID uuid) {
        return SIGIL_WHITELIST.get(uuid);
    }

    /**
     * Passes the entry's primary colour, then its secondary colour, to ColorParticleData.create;
     * for example, the entry with (163,238,77) and (197,79,230) supplies those two colours in that
     * order. The null check lets a non-whitelisted UUID return null instead of throwing.
     */
    public static ColorParticleData createColorDataFromList(UUID uuid) {
        if (SIGIL_WHITELIST.get(uuid) != null) {
            return ColorParticleData.create(SIGIL_WHITELIST.get(uuid).primaryColor(), SIGIL_WHITELIST.get(uuid).secondaryColor()).build();
        }
        return null;
    }

    static {
        // The boolean arguments are, in order, hasPlayerCosmetic, hasThankYouTooltip and
        // isContributor; every entry sets hasPlayerCosmetic true, and only the first five entries
        // are marked as contributors.
        SIGIL_WHITELIST.put(APACHE, new SigilData(APACHE, new Color(255, 241, 254), new Color(36, 0, 33), "you will not reach the banana, if you do not have the courage to climb.", true, true, true));
        SIGIL_WHITELIST.put(SAMMY, new SigilData(SAMMY, new Color(163, 238, 77), new Color(197, 79, 230), ".", true, true, true));

        SIGIL_WHITELIST.put(CARMEN, new SigilData(CARMEN, new Color(255, 158, 64), new Color(64, 255, 230), "hi juniper, \n" +
                "i wanted to thank you for helping with the sound effects, your work has been great to see and i love how it all came out.", true, true, true));

        SIGIL_WHITELIST.put(DROWNED, new SigilData(DROWNED, new Color(167, 181, 199), new Color(222, 35, 67), "hi basalt, \n" +
                "i wanted to thank you again for helping because i really can't express how grateful i am to have you working on arma, \n" +
                "your art is amazing.", true, true, true));

        SIGIL_WHITELIST.put(FLOWER, new SigilData(FLOWER, new Color(255, 208, 215), new Color(255, 236, 228), "hi clover, \n" +
                "i wanted to thank you for taking up the plushie textures, \n" +
                "of course it'll take time to get them all but a contribution is a contribution :3", true, true, true));

        // Primary and secondary colours can be equal, as here, so the gradient runs between two
        // identical colours.
        SIGIL_WHITELIST.put(SHY, new SigilData(SHY, new Color(245, 213, 130), new Color(245, 213, 130), "hi pebble, \n" +
                "i wanted to thank you for pitching in even slightly on the entries, though you didn't make much i'm obviously not going to complain, \n" +
                "you're an awesome person and i'm thankful you're interested in arma", true, true, false));

        SIGIL_WHITELIST.put(HRZX, new SigilData(HRZX, new Color(207, 188, 88), new Color(16, 17, 16), "i hate you", true, true, false));
        SIGIL_WHITELIST.put(JESTER, new SigilData(JESTER, new Color(245, 213, 130), new Color(245, 213, 130), "i hate you", true, true, false));

        SIGIL_WHITELIST.put(TYPO, new SigilData(TYPO, new Color(250, 90, 90), new Color(145, 88, 191), "hi! you helped out with testing and we liked the art you made of the weapons, so you get a sigil!", true, true, false));

        // These two entries keep tooltip text but set hasThankYouTooltip false, and they are the
        // only entries with that flag false.
        SIGIL_WHITELIST.put(MLEKPI, new SigilData(MLEKPI, new Color(255, 253, 124), new Color(136, 136, 255), "if you're seeing this, quill did something wrong!", true, false, false));
        SIGIL_WHITELIST.put(SALTYTOXICPERSON, new SigilData(SALTYTOXICPERSON, new Color(136, 242, 95), new Color(56, 204, 0), "if you're seeing this, quill did something wrong!", true, false, false));
    }
}
