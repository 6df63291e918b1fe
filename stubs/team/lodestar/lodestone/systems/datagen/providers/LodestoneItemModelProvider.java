// Stand-in for Lodestone's LodestoneItemModelProvider: NeoForge's item model provider plus texture helpers.
package team.lodestar.lodestone.systems.datagen.providers;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class LodestoneItemModelProvider extends ItemModelProvider {
    public LodestoneItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, existingFileHelper);
    }

    public ResourceLocation getItemTexture(String path) {
        return modLoc("item/" + path);
    }
}
