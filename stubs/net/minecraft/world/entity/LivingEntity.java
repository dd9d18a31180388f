// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float yBodyRot, health = 20F;
    public int remainingFireTicks;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float getHealth() { return health; }

    public boolean isAlive() { return health > 0; }

    public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }

    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }

    public boolean hurt(DamageSource source, float amount) {
        LivingIncomingDamageEvent hit = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (hit.isCanceled()) return false;
        // Subtracts the event's amount directly; Minecraft first applies armor, invulnerability
        // time and absorption.
        health -= hit.getAmount();
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(hit));
        return true;
    }
}
