// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    public double x, y, z;
    public float yRot;
    public boolean invisible, crouching;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    /**
     * Null in this stub; Minecraft returns the level's registry access.
     */
    public HolderLookup.Provider registryAccess() { return null; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double distanceToSqr(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }

    public float getYRot() { return yRot; }

    public Vec3 getEyePosition(float partialTick) { return position().add(0, 1.62, 0); }

    /**
     * Pitch is ignored, unlike Minecraft.
     */
    public Vec3 getViewVector(float partialTick) { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }

    public boolean isInvisible() { return invisible; }

    public boolean isCrouching() { return crouching; }
}
