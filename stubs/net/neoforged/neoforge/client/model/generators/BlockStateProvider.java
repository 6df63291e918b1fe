// Stand-in for NeoForge's BlockStateProvider: writes block states plus the block and item models they use.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<ResourceLocation, JsonObject> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    public ModelFile cubeAll(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return blockModels.cubeAll(id.getPath(), id.withPrefix(ModelProvider.BLOCK_FOLDER + "/"));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        JsonObject variants = new JsonObject();
        variants.add("", variant(model, 0));
        addState(block, variants);
        itemModels.getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model);
    }

    // The model faces north at y = 0; each other facing turns it clockwise, seen from above.
    public void horizontalBlock(Block block, ModelFile model) {
        // Variant keys are written exactly as given, and the block's own state properties are
        // never checked. NeoForge's variant builder instead rejects properties the block lacks,
        // and it fails on states left uncovered.
        JsonObject variants = new JsonObject();
        variants.add("facing=east", variant(model, 90));
        variants.add("facing=north", variant(model, 0));
        variants.add("facing=south", variant(model, 180));
        variants.add("facing=west", variant(model, 270));
        addState(block, variants);
    }

    private static JsonObject variant(ModelFile model, int y) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (y != 0) {
            json.addProperty("y", y);
        }
        return json;
    }

    private void addState(Block block, JsonObject variants) {
        JsonObject state = new JsonObject();
        state.add("variants", variants);
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (states.putIfAbsent(id, state) != null) {
            throw new IllegalStateException("Block state for " + id + " is already defined");
        }
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        blockModels.clear();
        itemModels.clear();
        states.clear();
        registerStatesAndModels();
        Map<Path, JsonObject> files = new LinkedHashMap<>();
        states.forEach((id, state) -> files.put(pathProvider.json(id), state));
        return CompletableFuture.allOf(blockModels.generateAll(output), itemModels.generateAll(output), DataProvider.saveAll(output, files));
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }
}
