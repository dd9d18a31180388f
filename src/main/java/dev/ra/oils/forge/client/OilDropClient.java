/*
 * Spawns drip particles on the client from oil-coated weapons in either hand of players within 24
 * blocks. A mod-bus Setup class registers the drop and landing particle providers and keeps their
 * sprite sets in static fields, which the tick handler and the particles read later; until Setup
 * has run, tick spawns nothing. Each client tick counts down a per-player, per-hand timer, and
 * when it runs out emit() places a Drop near that hand, tinted by the oil kind. A Drop that
 * reaches the ground removes itself and leaves a Landing that spreads and fades.
 */
package dev.ra.oils.forge.client;

import dev.ra.oils.core.OilAppearance;
import dev.ra.oils.forge.OilConfig;
import dev.ra.oils.forge.OilParticles;
import dev.ra.oils.forge.RAOils;
import dev.ra.oils.forge.WeaponOils;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/** Client-side ambient drop particles for nearby players holding oiled weapons. */
@EventBusSubscriber(modid = RAOils.ID, value = Dist.CLIENT)
public final class OilDropClient {
    /**
     * Both sprite sets are null until particle providers are registered.
     */
    private static SpriteSet sprites;
    private static SpriteSet landingSprites;
    /**
     * Weak keys let entries vanish once a player object is no longer referenced; each array holds
     * tick countdowns for main hand at index 0 and off hand at index 1.
     */
    private static final Map<Player, int[]> waits = new WeakHashMap<>();

    @EventBusSubscriber(modid = RAOils.ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class Setup {
        @SubscribeEvent
        public static void factories(RegisterParticleProvidersEvent e) {
            e.registerSpriteSet(OilParticles.DROP, atlas -> {
                sprites = atlas;
                // Drops created through the registered provider get a fixed tint; drips from
                // emit() are built directly with the oil's colour.
                return (type, level, x, y, z, vx, vy, vz) -> new Drop(level, x, y, z, 0xE4BC42, atlas);
            });
            e.registerSpriteSet(OilParticles.LANDING, atlas -> {
                landingSprites = atlas;
                return (type, level, x, y, z, vx, vy, vz) -> new Landing(level, x, y, z, 0xE4BC42, atlas);
            });
        }
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post e) {
        Minecraft mc = Minecraft.getInstance();
        // Leaving the world clears all timers so no stale players are kept.
        if (mc.level == null || mc.player == null) {
            waits.clear();
            return;
        }
        if (mc.isPaused() || sprites == null || !OilConfig.PARTICLES.get()) return;
        if (mc.options.particles().get() == ParticleStatus.MINIMAL) return;

        // MINIMAL particles disables drips entirely; DECREASED doubles every interval.
        int intervalScale = mc.options.particles().get() == ParticleStatus.DECREASED ? 2 : 1;
        for (Player player : mc.level.players()) {
            // 576 is 24 squared, so only players within 24 blocks of the local player drip.
            if (!player.isAlive() || player.isSpectator() || player.isInvisible() || player.distanceToSqr(mc.player) > 576.0) {
                continue;
            }

            // Random starting waits of 0 to 3 ticks keep players and hands from dripping in
            // lockstep.
            int[] remaining = waits.computeIfAbsent(player, p -> new int[]{mc.level.random.nextInt(4), mc.level.random.nextInt(4)});
            for (int hand = 0; hand < 2; hand++) {
                ItemStack weapon = hand == 0 ? player.getMainHandItem() : player.getOffhandItem();
                if (WeaponOils.hits(weapon) <= 0) {
                    // Resetting to 0 makes a newly coated weapon drip at once: the next decrement
                    // gives -1, which is not above 0.
                    remaining[hand] = 0;
                    continue;
                }
                if (--remaining[hand] > 0) continue;

                // Waits 14 to 22 ticks between drips, or 28 to 44 at DECREASED.
                remaining[hand] = (14 + mc.level.random.nextInt(9)) * intervalScale;
                // Picks a point between 10% and 90% along the weapon to vary where the drop forms.
                double along = 0.10 + 0.80 * mc.level.random.nextDouble();
                emit(mc, player, weapon, hand == 0, along);
            }
        }
    }

    private static void emit(Minecraft mc, Player player, ItemStack weapon, boolean main, double along) {
        if (WeaponOils.hits(weapon) <= 0) return;

        // The main hand sits on the main arm's side and the off hand on the other; side is +1 for
        // the right and -1 for the left.
        boolean right = (player.getMainArm() == HumanoidArm.RIGHT) == main;
        double side = right ? 1.0 : -1.0;
        double jitter = (mc.level.random.nextDouble() - 0.5) * 0.035;
        Vec3 pos;
        // In first person the drop is placed from the eye along the view vector so it shows in
        // front of the camera near the held item.
        if (player == mc.player && mc.options.getCameraType().isFirstPerson()) {
            Vec3 forward = player.getViewVector(1.0F);
            double yaw = Math.toRadians(player.getYRot());
            // At this yaw the vector points to the player's right, so scaling by side picks the
            // hand's side.
            Vec3 lateral = new Vec3(-Math.cos(yaw), 0.0, -Math.sin(yaw));
            pos = player.getEyePosition(1.0F).add(forward.scale(0.45 + along * 0.40))
                    .add(lateral.scale(side * (0.30 + along * 0.08) + jitter))
                    .add(0.0, -0.38 + along * 0.40, 0.0);
        } else {
            // Third person uses body rotation, which the held item follows, rather than head yaw.
            double yaw = Math.toRadians(player.yBodyRot);
            Vec3 forward = new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
            Vec3 lateral = new Vec3(-Math.cos(yaw), 0.0, -Math.sin(yaw));
            pos = player.position().add(0.0, player.isCrouching() ? 0.70 : 0.95, 0.0)
                    .add(lateral.scale(side * 0.40 + jitter))
                    .add(forward.scale(0.15 + along * 0.55))
                    .add(0.0, along * 0.30, 0.0);
        }

        int color = OilAppearance.color(WeaponOils.kind(weapon));
        // Fire oil alternates between two colours per drop instead of one fixed tint.
        if ("ra_oils:fire_oil".equals(WeaponOils.kind(weapon))) {
            color = mc.level.random.nextBoolean() ? 0xFFD43B : 0xF04D22;
        }
        mc.particleEngine.add(new Drop(mc.level, pos.x, pos.y, pos.z, color, sprites));
    }

    /**
     * Starts with a small downward speed and half gravity, and expires after 24 ticks if it never
     * lands.
     */
    private static final class Drop extends TextureSheetParticle {
        private final int oilColor;
        private boolean landed;

        Drop(ClientLevel level, double x, double y, double z, int color, SpriteSet atlas) {
            super(level, x, y, z);
            this.oilColor = color;
            this.xd = 0.0;
            this.yd = -0.04;
            this.zd = 0.0;
            this.quadSize = 0.09F + this.random.nextFloat() * 0.04F;
            this.gravity = 0.5F;
            this.lifetime = 24;
            this.setSize(0.08F, 0.08F);
            // Unpacks 0xRRGGBB into 0–1 channels, e.g. 0xFF8000 gives 1.0, about 0.50 and 0.0.
            this.setColor(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f);
            this.pickSprite(atlas);
        }

        @Override
        public void tick() {
            super.tick();
            // The landed flag ensures only one Landing is spawned, placed slightly above the
            // contact point.
            if (onGround && !landed) {
                landed = true;
                if (landingSprites != null) {
                    Minecraft.getInstance().particleEngine.add(new Landing(level, x, y + 0.025, z, oilColor, landingSprites));
                }
                remove();
            }
        }

        @Override
        public ParticleRenderType getRenderType() {
            return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
        }
    }

    private static final class Landing extends TextureSheetParticle {
        private final float initialScale;

        Landing(ClientLevel level, double x, double y, double z, int color, SpriteSet atlas) {
            super(level, x, y, z);
            this.xd = 0.0;
            this.yd = 0.0;
            this.zd = 0.0;
            this.gravity = 0.0F;
            this.initialScale = 0.11F + this.random.nextFloat() * 0.04F;
            this.quadSize = initialScale;
            this.lifetime = 12 + this.random.nextInt(7);
            this.setColor(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f);
            this.pickSprite(atlas);
        }

        @Override
        public void tick() {
            // Replaces the base tick without calling super, so the particle never moves; copying
            // the position into the previous-position fields keeps rendering from interpolating.
            this.xo = x;
            this.yo = y;
            this.zo = z;
            if (++age >= lifetime) {
                remove();
                return;
            }
            // With lifetime 16 at age 8, progress is 0.5, so the size grows to 1.225 times its
            // start and alpha drops to 0.5.
            float progress = age / (float) lifetime;
            this.quadSize = initialScale * (1.0F + 0.45F * progress);
            this.alpha = 1.0F - progress;
        }

        @Override
        public ParticleRenderType getRenderType() {
            // Translucent rendering is needed for the alpha fade to show.
            return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
        }
    }
}
