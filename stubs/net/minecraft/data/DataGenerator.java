// Stand-in for Minecraft's DataGenerator: holds the providers of one data run and runs them into the output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() throws IOException {
        Set<Path> written = new HashSet<>();
        CachedOutput output = (path, data) -> {
            if (!written.add(path)) {
                throw new IllegalStateException("Duplicate file " + path + " written in one data run");
            }
            // Compares against the bytes already on disk to skip a write, where Minecraft compares
            // hashes kept in its cache folder.
            if (Files.exists(path) && Arrays.equals(Files.readAllBytes(path), data)) {
                return;
            }
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (DataProvider provider : providers) {
            try {
                provider.run(output).join();
            } catch (RuntimeException e) {
                throw new IllegalStateException("Data provider " + provider.getName() + " failed", e);
            }
        }
    }
}
