/*
 * Decides which oil categories a living target belongs to and what extra effects an oil inflicts
 * on hit. category combines an exclusion tag, the config lists and vanilla detection from
 * nativeCategory. multiplier passes all four results and the configured bonus to OilRules. apply
 * ignites the target or adds the oil's potion effect.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilRules;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;

public final class OilEffects {
    private static boolean tagged(LivingEntity target, String name) {
        return target.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(RAOils.ID, name)));
    }

    public static boolean category(LivingEntity target, String name) {
        // An entity type in the tag ra_oils:oil_exclude_<name> is rejected before the config is
        // read, so the tag overrides even the config's entities list.
        if (tagged(target, "oil_exclude_" + name)) return false;
        return OilConfig.target(name, BuiltInRegistries.ENTITY_TYPE.getKey(target.getType()), nativeCategory(target, name));
    }

    private static boolean nativeCategory(LivingEntity target, String name) {
        return switch (name) {
            case "undead" -> target.getType().is(EntityTypeTags.UNDEAD);
            case "arthropods" -> target.getType().is(EntityTypeTags.ARTHROPOD);
            // Undead and arthropod mobs that are also Animal or AmbientCreature instances are kept
            // out, so they count only in their own category.
            case "animals" -> !nativeCategory(target, "undead") && !nativeCategory(target, "arthropods")
                    && (target instanceof Animal || target instanceof AmbientCreature);
            case "sea" -> target instanceof WaterAnimal || target.getType().is(EntityTypeTags.AQUATIC);
            default -> false;
        };
    }

    public static float multiplier(String item, boolean undead, boolean arthropod, boolean animal, boolean sea) {
        return OilRules.multiplier(item, OilConfig.bonus(item), undead, arthropod, animal, sea);
    }

    public static float multiplier(String item, LivingEntity target) {
        return multiplier(
                item,
                category(target, "undead"),
                category(target, "arthropods"),
                category(target, "animals"),
                category(target, "sea")
        );
    }

    public static MobEffectInstance potion(String item) {
        return switch (item) {
            // Durations are in ticks, so 100 lasts five seconds. An amplifier of 1 means level II.
            case "ra_oils:poison_oil" -> new MobEffectInstance(MobEffects.POISON, 100, 0);
            case "ra_oils:frost_oil" -> new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1);
            case "ra_oils:weakness_oil" -> new MobEffectInstance(MobEffects.WEAKNESS, 100, 0);
            case "ra_oils:wither_oil" -> new MobEffectInstance(MobEffects.WITHER, 100, 1);
            default -> null;
        };
    }

    public static void apply(String item, LivingEntity target) {
        // Fire oil has no potion entry, so potion returns null and only the two-second ignition
        // applies.
        if ("ra_oils:fire_oil".equals(item)) target.igniteForSeconds(2F);
        MobEffectInstance effect = potion(item);
        if (effect != null) target.addEffect(effect);
    }
}
