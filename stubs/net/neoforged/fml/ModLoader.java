// Stand-in: the game's part in loading mods.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    public static final Map<ResourceKey<?>, List<ItemStack>> TABS = new HashMap<>();
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static Path gameDir;

    /** Once per JVM, loads each mod found by its META-INF/neoforge.mods.toml as the side does. */
    public static void load(Dist dist, Path dir) throws Exception {
        if (gameDir != null) return;
        gameDir = dir;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        language("minecraft");
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            // Takes only the first mods entry; FML loads every mod listed in the file.
            String modId = new TomlParser().parse(url).<List<Config>>get("mods").get(0).get("modId");
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<String> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.map(file -> root.relativize(file).toString().replace(File.separatorChar, '/')).toList();
            }
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer();
            for (String file : files) {
                if (!file.endsWith(".class")) continue;
                Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
                // Needs an (IEventBus, ModContainer) constructor; FML also accepts other parameter
                // sets, including Dist or none.
                if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(dist))
                    (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
            modBus.post(new RegisterEvent());
            language(modId);
            for (String file : files) {
                if (!file.matches("data/[^/]+/recipe/[^/]+\\.json")) continue;
                JsonObject json = readJson(file);
                RecipeManager.RECIPES.add(BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.tryParse(json.get("type").getAsString())).read(json));
            }
            for (ResourceKey<?> tab : CreativeModeTabs.TABS)
                TABS.computeIfAbsent(tab, key -> new ArrayList<>()).addAll(modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
            if (dist == Dist.CLIENT) modBus.post(new RegisterParticleProvidersEvent());
            MODS.add(container);
        }
        reloadConfigs();
    }

    private static void language(String namespace) {
        // Only en_us is loaded; Minecraft loads the selected language over it.
        JsonObject json = readJson("assets/" + namespace + "/lang/en_us.json");
        if (json != null) json.entrySet().forEach(e -> MutableComponent.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
    }

    /** Reads the server config files again. */
    public static void reloadConfigs() {
        // Every config type loads from serverconfig here; NeoForge keeps common and client configs
        // in the config folder.
        for (ModContainer mod : MODS) mod.configs.forEach(config -> config.spec().load(gameDir.resolve("serverconfig/" + config.fileName())));
    }

    /** A JSON file on the classpath, or null. */
    public static JsonObject readJson(String resource) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
