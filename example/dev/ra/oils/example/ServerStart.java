package dev.ra.oils.example;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads ra_oils as a dedicated server would and prints what it registered, the Ingredients tab and
 * the config values read, as written back to run/serverconfig.
 */
public final class ServerStart {
    public static void main(String[] args) throws Exception {
        // Loads the mod for the dedicated-server side with run as the game folder, so its
        // serverconfig files are read from there.
        ModLoader.load(Dist.DEDICATED_SERVER, Path.of("run"));
        // Prints only ra_oils ids, each after its registry's path, such as "item ra_oils:sea_oil".
        BuiltInRegistries.REGISTRY.forEach((key, registry) -> registry.keySet().stream().filter(id -> id.getNamespace().equals("ra_oils"))
                .forEach(id -> System.out.println(key.location().getPath() + " " + id)));
        ModLoader.TABS.get(CreativeModeTabs.INGREDIENTS).forEach(stack -> System.out.println("ingredients " + BuiltInRegistries.ITEM.getKey(stack.getItem())));
        for (String file : new String[] {"ra_oils-oils.toml", "ra_oils-oil-mobs.toml"}) System.out.println(Files.readString(Path.of("run/serverconfig", file)));
    }
}
