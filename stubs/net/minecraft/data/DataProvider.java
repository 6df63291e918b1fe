// Stand-in for Minecraft's DataProvider: one generator of files, with the stable JSON writer they share.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /**
     * Writes at once on the calling thread and keeps JSON keys in insertion order, where Minecraft
     * writes on a background executor and sorts the keys.
     */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n";
            output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(new UncheckedIOException(e));
        }
    }

    static CompletableFuture<?> saveAll(CachedOutput output, Map<Path, ? extends JsonElement> files) {
        List<CompletableFuture<?>> futures = new ArrayList<>();
        files.forEach((path, json) -> futures.add(saveStable(output, json, path)));
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }
}
