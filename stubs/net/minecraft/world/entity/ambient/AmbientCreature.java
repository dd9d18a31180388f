// Stand-in.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class AmbientCreature extends LivingEntity {
    public AmbientCreature(EntityType<?> type, Level level) { super(type, level); }
}
