// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
    public BlockState defaultBlockState() { return new BlockState(this, 0); }
}
