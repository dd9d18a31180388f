// Stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<?> INGREDIENTS = new ResourceKey<>(ResourceLocation.withDefaultNamespace("ingredients"));
    public static final List<ResourceKey<?>> TABS = List.of(INGREDIENTS);
}
