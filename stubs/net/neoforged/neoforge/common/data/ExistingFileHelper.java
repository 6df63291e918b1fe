// Stand-in for NeoForge's ExistingFileHelper: answers whether a resource a generated file points at exists.
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> resourceRoots;
    private final Set<String> checkedNamespaces;
    private final Set<String> generated = new HashSet<>();

    // Only the namespaces given are checked against the resource roots; other mods' and vanilla's
    // packs are not at hand here, so their files are taken to exist.
    public ExistingFileHelper(List<Path> resourceRoots, Set<String> checkedNamespaces) {
        this.resourceRoots = resourceRoots;
        this.checkedNamespaces = checkedNamespaces;
    }

    public boolean exists(ResourceLocation loc, PackOutput.Target target, String prefix, String suffix) {
        String path = relativePath(loc, target, prefix, suffix);
        if (generated.contains(path) || !checkedNamespaces.contains(loc.getNamespace())) {
            return true;
        }
        return resourceRoots.stream().anyMatch(root -> Files.isRegularFile(root.resolve(path)));
    }

    public void trackGenerated(ResourceLocation loc, PackOutput.Target target, String prefix, String suffix) {
        generated.add(relativePath(loc, target, prefix, suffix));
    }

    private static String relativePath(ResourceLocation loc, PackOutput.Target target, String prefix, String suffix) {
        String root = target == PackOutput.Target.DATA_PACK ? "data" : "assets";
        return root + "/" + loc.getNamespace() + "/" + prefix + "/" + loc.getPath() + suffix;
    }
}
