// Stand-in for NeoForge's EntityRenderersEvent: mod-bus events to register renderers, layer definitions and layers.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.function.Supplier;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet models;

        public RegisterLayerDefinitions(EntityModelSet models) {
            this.models = models;
        }

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            // The supplier is called at once and its definition is stored straight into the model
            // set; NeoForge collects the suppliers and calls them later.
            models.register(layer, supplier.get());
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final EntityModelSet models;

        public AddLayers(EntityModelSet models) {
            this.models = models;
        }

        public EntityModelSet getEntityModels() {
            return models;
        }
    }
}
