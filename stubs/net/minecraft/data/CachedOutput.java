// Stand-in for Minecraft's CachedOutput: where providers write their files (skipped when the bytes are unchanged).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

public interface CachedOutput {
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
