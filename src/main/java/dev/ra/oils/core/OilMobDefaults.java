/*
 * Gives every category an empty default entity list and returns the native target flag unchanged.
 */
package dev.ra.oils.core;

import java.util.List;

public final class OilMobDefaults {
    public static List<String> entities(String category) {
        return List.of();
    }

    public static boolean automaticTarget(String category, String entity, boolean nativeTarget) {
        return nativeTarget;
    }
}
