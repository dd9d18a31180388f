// Stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation id, T value) { byId.put(id, value); keys.put(value, id); }

    public ResourceLocation getKey(T value) { return keys.get(value); }

    /**
     * Unknown ids give null here; the real item registry returns air.
     */
    public T get(ResourceLocation id) { return byId.get(id); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
