// Stand-in.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.client.multiplayer.*;

public class ParticleEngine {
    public final List<TextureSheetParticle> particles = new ArrayList<>();

    /**
     * Adds at once with no cap; the real engine queues additions until its next tick.
     */
    public void add(TextureSheetParticle particle) { particles.add(particle); }

    public void tick() { List.copyOf(particles).forEach(TextureSheetParticle::tick); particles.removeIf(particle -> particle.removed); }

    public interface SpriteParticleRegistration<T> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public interface ParticleProvider<T> {
        TextureSheetParticle createParticle(T type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd);
    }
}
