// Stand-in for Minecraft's ServerLevel: the server side's level, owned by a server that knows it by dimension.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();

    public ServerLevel() {
        server.addLevel(this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }
}
