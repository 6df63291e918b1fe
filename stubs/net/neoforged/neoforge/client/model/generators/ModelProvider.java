// Stand-in for NeoForge's ModelProvider: builds models in one folder and writes assets/<ns>/models/<path>.json.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    public static final String BLOCK_FOLDER = "block";
    public static final String ITEM_FOLDER = "item";

    protected final PackOutput.PathProvider pathProvider;
    protected final String modid;
    protected final String folder;
    protected final Function<ResourceLocation, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder,
                            Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation location = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : modLoc(path));
        existingFileHelper.trackGenerated(location, PackOutput.Target.RESOURCE_PACK, "models", ".json");
        return generatedModels.computeIfAbsent(location, factory);
    }

    private ResourceLocation extendWithFolder(ResourceLocation location) {
        return location.getPath().contains("/") ? location : location.withPrefix(folder + "/");
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    /**
     * Of NeoForge's model shape helpers, only cubeAll is present here, while singleTexture, cube
     * and the others are absent.
     */
    public T cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, ResourceLocation.withDefaultNamespace(BLOCK_FOLDER + "/cube_all")).texture("all", texture);
    }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        return new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
    }

    protected void clear() {
        generatedModels.clear();
    }

    CompletableFuture<?> generateAll(CachedOutput output) {
        Map<Path, JsonObject> files = new LinkedHashMap<>();
        generatedModels.forEach((id, model) -> files.put(pathProvider.json(id), model.toJson()));
        return DataProvider.saveAll(output, files);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        clear();
        registerModels();
        return generateAll(output);
    }

    @Override
    public String getName() {
        return "Models: " + modid;
    }
}
