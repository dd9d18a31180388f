// Stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent BOTTLE_FILL = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.bottle.fill"));
}
