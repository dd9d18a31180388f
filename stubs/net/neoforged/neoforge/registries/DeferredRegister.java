// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(key);
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }

    /**
     * Returns nothing, unlike NeoForge's DeferredHolder.
     */
    public void register(String name, Supplier<? extends T> supplier) { entries.put(ResourceLocation.fromNamespaceAndPath(namespace, name), supplier); }

    /**
     * Registers all entries on each RegisterEvent; NeoForge acts only for its own registry.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach((id, supplier) -> registry.register(id, supplier.get()))); }

    public Collection<Supplier<T>> getEntries() { return entries.keySet().stream().<Supplier<T>>map(id -> () -> registry.get(id)).toList(); }
}
