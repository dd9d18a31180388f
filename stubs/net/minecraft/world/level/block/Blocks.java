// Stand-in.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block CAULDRON = new Block();
    public static final Block WATER_CAULDRON = new LayeredCauldronBlock();
}
