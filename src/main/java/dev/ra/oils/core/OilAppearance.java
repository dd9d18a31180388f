/*
 * Maps an oil item id to a packed 0xRRGGBB colour, used for tooltips and drip particles, with one
 * fixed case for each coloured oil.
 */
package dev.ra.oils.core;

public final class OilAppearance {
    /**
     * Plain, unknown or empty ids get the drop default.
     */
    public static int color(String kind) {
        // A null id throws NullPointerException, because a string switch never reaches default for
        // null.
        return switch (kind) {
            case "ra_oils:poison_oil" -> 0x4E9331;
            case "ra_oils:undead_oil" -> 0xC8C8A0;
            case "ra_oils:arthropods_oil" -> 0x6B4A2B;
            case "ra_oils:animals_oil" -> 0xB5651D;
            case "ra_oils:sea_oil" -> 0x2E8FB5;
            case "ra_oils:universal_oil" -> 0xB07CE0;
            case "ra_oils:fire_oil" -> 0xF04D22;
            case "ra_oils:frost_oil" -> 0x9FE3F5;
            case "ra_oils:weakness_oil" -> 0x6A6F7A;
            case "ra_oils:wither_oil" -> 0x352A27;
            default -> 0xE4BC42;
        };
    }
}
