// Stand-in for NeoForge's ConfiguredModel: a model as one block state variant uses it.
package net.neoforged.neoforge.client.model.generators;

public final class ConfiguredModel {
    public final ModelFile model;

    public ConfiguredModel(ModelFile model) {
        this.model = model;
    }
}
