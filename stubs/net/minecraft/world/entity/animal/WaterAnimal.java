// Stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class WaterAnimal extends LivingEntity {
    public WaterAnimal(EntityType<?> type, Level level) { super(type, level); }
}
