// Stand-in for Lodestone's LodestoneRenderHandler: the render targets particles can be drawn into.
package team.lodestar.lodestone.handlers;

public class LodestoneRenderHandler {
    public static final LodestoneRenderHandler DEFAULT = new LodestoneRenderHandler();
    public static final LodestoneRenderHandler LATE_DEFERRED_RENDER = new LodestoneRenderHandler();

    private LodestoneRenderHandler() {
    }
}
