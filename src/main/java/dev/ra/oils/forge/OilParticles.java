/*
 * Declares the drop and landing particle types, neither of which overrides the particle limiter.
 */
package dev.ra.oils.forge;

import net.minecraft.core.particles.SimpleParticleType;

public final class OilParticles {
    public static final SimpleParticleType DROP = new SimpleParticleType(false);
    public static final SimpleParticleType LANDING = new SimpleParticleType(false);
}
