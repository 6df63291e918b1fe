// Stand-in for Curios' CuriosRendererRegistry: the curio renderer registered per item, made once from its supplier.
package top.theillusivec4.curios.api.client;

import com.google.common.base.Suppliers;

import net.minecraft.world.item.Item;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> RENDERERS = new HashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        RENDERERS.put(item, Suppliers.memoize(renderer::get));
    }

    public static Optional<ICurioRenderer> getRenderer(Item item) {
        return Optional.ofNullable(RENDERERS.get(item)).map(Supplier::get);
    }
}
