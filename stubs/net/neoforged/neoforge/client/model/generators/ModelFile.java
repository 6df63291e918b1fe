// Stand-in for NeoForge's ModelFile: a reference to a model by its location (models/ omitted).
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) {
            super(ResourceLocation.parse(location));
        }
    }

    /**
     * This stub checks existence once, in the constructor, whereas NeoForge's checks lazily
     * whenever the location is read.
     */
    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingFileHelper) {
            super(location);
            if (!existingFileHelper.exists(location, PackOutput.Target.RESOURCE_PACK, "models", ".json")) {
                throw new IllegalStateException("Model at " + location + " does not exist");
            }
        }
    }
}
