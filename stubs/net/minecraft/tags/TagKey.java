// Stand-in.
package net.minecraft.tags;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.fml.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        JsonObject json = ModLoader.readJson("data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json");
        return json != null && json.getAsJsonArray("values").contains(new JsonPrimitive(id.toString()));
    }
}
