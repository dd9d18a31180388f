/*
 * Declares the mod's server settings as two specs and answers lookups against them. One spec
 * covers coating hits, particles and sound; the other covers per-category oil bonuses and target
 * lists. The static block builds both specs once when the class loads, and register must then give
 * them to the mod container so each loads from its own TOML file. target decides whether an entity
 * ID counts for a category, and bonus and bonusText turn an oil item ID into its configured
 * percent.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilMobDefaults;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class OilConfig {
    public static final ModConfigSpec GENERAL_SPEC;
    public static final ModConfigSpec MOBS_SPEC;
    public static final ModConfigSpec.IntValue HITS;
    public static final ModConfigSpec.BooleanValue PARTICLES;
    public static final ModConfigSpec.BooleanValue SOUND;
    public static final ModConfigSpec.DoubleValue UNIVERSAL_BONUS;
    /**
     * This map keeps insertion order. Its keys are the section names in the mobs file and, with
     * the "_oil" suffix, the oil item paths that bonus matches.
     */
    public static final Map<String, Category> CATEGORIES = new LinkedHashMap<>();

    public static final class Category {
        public final ModConfigSpec.BooleanValue automatic;
        public final ModConfigSpec.DoubleValue bonus;
        public final ModConfigSpec.ConfigValue<List<? extends String>> entities;
        public final ModConfigSpec.ConfigValue<List<? extends String>> excluded;

        /**
         * Each category gets its own push/pop section, so the same key names repeat in each
         * category without clashing.
         */
        Category(ModConfigSpec.Builder b, String name) {
            b.push(name);
            bonus = b.comment("Damage bonus for this oil, in percent.")
                    .defineInRange("bonus_percent", 30D, 0D, 10_000D);
            automatic = b.comment("Also detect native mob categories/classes. Disable to use only the entities list.")
                    .define("automatic_detection", true);
            entities = b.comment("Additional target entity IDs (modid:entity). Unknown IDs are harmless when a mod is absent.")
                    .defineList("entities", OilMobDefaults.entities(name), OilConfig::validId);
            excluded = b.comment("Excluded entity IDs. Exclusions override both the entities list and automatic detection.")
                    .defineList("excluded_entities", Collections.emptyList(), OilConfig::validId);
            b.pop();
        }
    }

    static {
        ModConfigSpec.Builder g = new ModConfigSpec.Builder();
        g.push("oils");
        HITS = g.comment("Hits granted by a new oil coating. Existing coatings retain their remaining hits.")
                .defineInRange("hits_per_application", 20, 1, 100_000);
        PARTICLES = g.comment("Show oil drops and landing particles for players on this server.")
                .define("particles_enabled", true);
        SOUND = g.comment("Play the application sound for right-click and crafting.")
                .define("application_sound_enabled", true);
        g.pop();
        GENERAL_SPEC = g.build();

        ModConfigSpec.Builder m = new ModConfigSpec.Builder();
        // The four categories are defined before the universal section, so they come first in the
        // mobs file and in the map's order.
        for (String category : new String[] {"undead", "arthropods", "animals", "sea"})
            CATEGORIES.put(category, new Category(m, category));
        m.push("universal");
        UNIVERSAL_BONUS = m.comment("Universal oil damage bonus against all living targets, in percent.")
                .defineInRange("bonus_percent", 10D, 0D, 10_000D);
        m.pop();
        MOBS_SPEC = m.build();
    }

    public static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, GENERAL_SPEC, "ra_oils-oils.toml");
        container.registerConfig(ModConfig.Type.SERVER, MOBS_SPEC, "ra_oils-oil-mobs.toml");
    }

    private static boolean validId(Object value) {
        // The explicit colon check rejects bare paths that tryParse would accept under its default
        // namespace.
        return value instanceof String id && id.contains(":") && ResourceLocation.tryParse(id) != null;
    }

    public static boolean target(String category, ResourceLocation id, boolean nativeTarget) {
        Category c = CATEGORIES.get(category);
        if (c == null || id == null) return false;
        String entity = id.toString();
        // Exclusions are checked first, so an entity that appears in both lists is never a target.
        if (c.excluded.get().contains(entity)) return false;
        return c.entities.get().contains(entity)
                || c.automatic.get() && OilMobDefaults.automaticTarget(category, entity, nativeTarget);
    }

    /**
     * For example, "ra_oils:sea_oil" returns the sea bonus_percent. IDs that match no category,
     * such as fire oil, get 0.
     */
    public static double bonus(String id) {
        if ("ra_oils:universal_oil".equals(id)) return UNIVERSAL_BONUS.get();
        for (var entry : CATEGORIES.entrySet()) {
            if (("ra_oils:" + entry.getKey() + "_oil").equals(id))
                return entry.getValue().bonus.get();
        }
        return 0D;
    }

    public static String bonusText(String id) {
        // stripTrailingZeros drops a redundant fraction, so 30.0 shows as "30" and 12.50 as
        // "12.5". toPlainString keeps "30" from printing as "3E+1".
        return BigDecimal.valueOf(bonus(id)).stripTrailingZeros().toPlainString();
    }

}
