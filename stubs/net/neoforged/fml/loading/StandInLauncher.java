// Stand-in for FML's loader: boots the mod as the host would (buses, registries, setup, worlds) and runs data generation.
package net.neoforged.fml.loading;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    // Mods are looked for in this package tree of the classpath, as the host's scan of the mod jar would.
    private static final String SCAN_ROOT = "com/branefen";
    private static StandInLauncher booted;
    private static RuntimeException bootFailure;

    static {
        // The event bus logs through log4j, whose backend is not on the classpath; this keeps it quiet.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final IEventBus modBus;
    public final List<String> modIds = new ArrayList<>();
    public ServerLevel serverLevel;
    public ClientLevel clientLevel;

    private StandInLauncher() {
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0 && args[0].equals("data")) {
            Path out = Path.of(args.length > 1 ? args[1] : "src/generated/resources");
            runData(out);
            System.out.println("Data generated into " + out.toAbsolutePath().normalize());
            return;
        }
        StandInLauncher host = boot();
        System.out.println("Loaded mods: " + host.modIds);
        for (Registry<?> registry : BuiltInRegistries.all()) {
            List<String> ids = new ArrayList<>();
            for (ResourceLocation id : new TreeSet<>(registry.keySet())) {
                if (host.modIds.contains(id.getNamespace())) {
                    ids.add(id.toString());
                }
            }
            if (!ids.isEmpty()) {
                System.out.println(registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
            }
        }
        System.out.println("Worlds: server level (client side " + host.serverLevel.isClientSide
                + "), client level (client side " + host.clientLevel.isClientSide + ")");
    }

    public static synchronized StandInLauncher boot() {
        if (booted != null) {
            return booted;
        }
        if (bootFailure != null) {
            throw new IllegalStateException("The first boot failed", bootFailure);
        }
        try {
            StandInLauncher host = new StandInLauncher();
            host.start();
            booted = host;
            return host;
        } catch (RuntimeException e) {
            bootFailure = e;
            throw e;
        }
    }

    public static void runData(Path outputFolder) throws IOException {
        StandInLauncher host = boot();
        DataGenerator generator = new DataGenerator(outputFolder);
        ExistingFileHelper existing = new ExistingFileHelper(List.of(Path.of("src/main/resources")), Set.copyOf(host.modIds));
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(host.serverLevel.registryAccess());
        host.modBus.post(new GatherDataEvent(generator, existing, lookup, true, true));
        generator.run();
    }

    private void start() {
        List<Class<?>> classes = scanClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                modIds.add(mod.value());
                construct(type);
            }
        }
        if (modIds.isEmpty()) {
            throw new IllegalStateException("No @Mod class found under " + SCAN_ROOT);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // This host is a client (with its integrated server), so client-only subscribers are included.
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                continue;
            }
            if (!subscriber.modid().isEmpty() && !modIds.contains(subscriber.modid())) {
                continue;
            }
            boolean onModBus = subscriber.bus() == EventBusSubscriber.Bus.MOD;
            try {
                (onModBus ? modBus : NeoForge.EVENT_BUS).register(type);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException("Could not register " + type.getName() + " on the "
                        + (onModBus ? "mod" : "game") + " bus: " + e.getMessage(), e);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.all()) {
            modBus.post(new RegisterEvent(registry));
        }
        // Each setup event is posted on this thread, and its enqueued work runs as soon as that
        // post returns; FML posts these events to mods in parallel and then runs the enqueued work
        // on the main thread.
        dispatch(new FMLCommonSetupEvent());
        dispatch(new FMLClientSetupEvent());
        Minecraft minecraft = Minecraft.getInstance();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.getEntityModels()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.AddLayers(minecraft.getEntityModels()));
        serverLevel = new ServerLevel();
        clientLevel = new ClientLevel();
        minecraft.level = clientLevel;
    }

    private void dispatch(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    private void construct(Class<?> type) {
        try {
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // Only a constructor taking just an IEventBus, or else a public no-argument one,
                // is used here; FML's Java mod loader can also inject a ModContainer and a Dist,
                // in any order.
                if (params.length == 1 && params[0] == IEventBus.class) {
                    constructor.newInstance(modBus);
                    return;
                }
            }
            type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod " + type.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }

    private static List<Class<?>> scanClasses() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Set<String> names = new TreeSet<>();
        try {
            // The mod's classes are a directory on the classpath (target/classes) in every run here.
            for (URL url : Collections.list(loader.getResources(SCAN_ROOT))) {
                Path root = Path.of(url.toURI());
                Path base = root.getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                            .forEach(p -> names.add(base.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not scan the classpath for mods", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
            try {
                classes.add(Class.forName(className, false, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }
}
