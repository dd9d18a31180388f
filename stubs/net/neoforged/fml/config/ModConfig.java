// Stand-in.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.*;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    /**
     * Only SERVER; NeoForge also has COMMON and CLIENT.
     */
    public enum Type { SERVER }
}
