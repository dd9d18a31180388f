package dev.ra.oils.core;

public final class OilRules {
    /**
     * Universal oil boosts against every target, a category oil only against its category.
     */
    public static float multiplier(String item, double bonus, boolean undead, boolean arthropod, boolean animal, boolean sea) {
        boolean boosted = switch (item) {
            case "ra_oils:universal_oil" -> true;
            case "ra_oils:undead_oil" -> undead;
            case "ra_oils:arthropods_oil" -> arthropod;
            case "ra_oils:animals_oil" -> animal;
            case "ra_oils:sea_oil" -> sea;
            default -> false;
        };
        // A bonus of 30 gives 1.3, so a 6-damage hit deals 7.8; unboosted targets stay at 1.
        return boosted ? (float) (1D + bonus / 100D) : 1F;
    }

    /**
     * 100000 is the config's largest hit count.
     */
    public static int clampHits(int hits) {
        return Math.max(0, Math.min(100_000, hits));
    }

    public static int remainingUses(int damage) {
        // Bottles hold three uses: damage 1 leaves 2, shown as "Uses: 2/3".
        return 3 - damage;
    }
}
