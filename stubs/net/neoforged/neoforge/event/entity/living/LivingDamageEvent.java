// Stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class LivingDamageEvent extends Event {
    public static class Post extends LivingDamageEvent {
        private final LivingIncomingDamageEvent hit;

        public Post(LivingIncomingDamageEvent hit) { this.hit = hit; }

        public LivingEntity getEntity() { return hit.getEntity(); }

        public DamageSource getSource() { return hit.getSource(); }

        /**
         * The incoming amount, without NeoForge's armor and absorption reductions.
         */
        public float getNewDamage() { return hit.getAmount(); }
    }
}
