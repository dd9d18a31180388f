// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block block, int level) {
    public boolean is(Block other) { return block == other; }

    /**
     * Ignores the property; Minecraft looks it up.
     */
    public int getValue(String property) { return level; }
}
