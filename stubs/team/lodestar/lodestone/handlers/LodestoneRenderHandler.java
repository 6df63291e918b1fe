// Stand-in for Lodestone's LodestoneRenderHandler: the render targets particles can be drawn into.
package team.lodestar.lodestone.handlers;

public class LodestoneRenderHandler {
    public static final LodestoneRenderHandler DEFAULT = new LodestoneRenderHandler("default");
    public static final LodestoneRenderHandler LATE_DEFERRED_RENDER = new LodestoneRenderHandler("late_deferred");

    public final String name;

    private LodestoneRenderHandler(String name) {
        this.name = name;
    }
}
