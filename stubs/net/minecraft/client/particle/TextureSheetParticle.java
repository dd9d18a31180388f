// Stand-in.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;

public abstract class TextureSheetParticle {
    public final ClientLevel level;
    public final Random random = new Random();
    public double x, y, z, xo, yo, zo, xd, yd, zd;
    public float gravity, quadSize, rCol, gCol, bCol, alpha = 1F;
    public int age, lifetime;
    public boolean onGround, removed;
    public ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }

    /**
     * Ignored here; the real one resizes the bounding box.
     */
    protected void setSize(float width, float height) {}

    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }

    protected void pickSprite(SpriteSet sprites) { sprite = sprites.textures().get(random.nextInt(sprites.textures().size())); }

    /** Falls with gravity and drag onto the world's floor at y = 0. */
    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        // Drag comes before movement here; the real particle moves with collision first, then
        // applies friction.
        yd = (yd - 0.04 * gravity) * 0.98;
        x += xd *= 0.98;
        z += zd *= 0.98;
        y = Math.max(0, y + yd);
        onGround = y == 0;
    }

    public void remove() { removed = true; }

    public abstract ParticleRenderType getRenderType();
}
