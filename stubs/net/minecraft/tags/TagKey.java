// Stand-in.
package net.minecraft.tags;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.fml.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, JsonArray> VALUES = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    public boolean contains(ResourceLocation id) {
        return VALUES.computeIfAbsent(this, key -> {
            // One file, literal ids only; Minecraft merges all data packs and expands #tag
            // entries.
            JsonObject json = ModLoader.readJson("data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json");
            return json == null ? new JsonArray() : json.getAsJsonArray("values");
        }).contains(new JsonPrimitive(id.toString()));
    }
}
