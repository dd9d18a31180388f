// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.ambient.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie", LivingEntity::new, EntityTypeTags.UNDEAD);
    public static final EntityType<Animal> ZOMBIE_HORSE = register("zombie_horse", Animal::new, EntityTypeTags.UNDEAD);
    public static final EntityType<Animal> BEE = register("bee", Animal::new, EntityTypeTags.ARTHROPOD);
    public static final EntityType<Animal> COW = register("cow", Animal::new);
    public static final EntityType<AmbientCreature> BAT = register("bat", AmbientCreature::new);
    public static final EntityType<WaterAnimal> SQUID = register("squid", WaterAnimal::new, EntityTypeTags.AQUATIC);
    public static final EntityType<LivingEntity> GUARDIAN = register("guardian", LivingEntity::new, EntityTypeTags.AQUATIC);
    public static final EntityType<?> PLAYER = register("player", null);
    public static final EntityType<?> TRIDENT = register("trident", null);
    private BiFunction<EntityType<T>, Level, T> factory;
    private List<TagKey<EntityType<?>>> tags;

    @SafeVarargs
    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, TagKey<EntityType<?>>... tags) {
        EntityType<T> type = new EntityType<>();
        type.factory = factory;
        type.tags = List.of(tags);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    public T create(Level level) { return factory.apply(this, level); }

    /**
     * Also true for tags passed at registration; Minecraft checks only tags loaded from data
     * packs.
     */
    public boolean is(TagKey<EntityType<?>> tag) { return tags.contains(tag) || tag.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
}
