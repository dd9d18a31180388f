// Stand-in.
package net.minecraft.client;

import java.util.concurrent.atomic.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public ClientLevel level;
    public Player player;
    public boolean paused;

    public static Minecraft getInstance() { return INSTANCE; }

    public boolean isPaused() { return paused; }

    /**
     * Ticks only the particles and posts Post; the real tick also runs the world and posts a Pre
     * event.
     */
    public void tick() { particleEngine.tick(); NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    public static class Options {
        public CameraType cameraType = CameraType.FIRST_PERSON;
        private final AtomicReference<ParticleStatus> particles = new AtomicReference<>(ParticleStatus.ALL);

        public AtomicReference<ParticleStatus> particles() { return particles; }

        public CameraType getCameraType() { return cameraType; }
    }

    public enum CameraType {
        FIRST_PERSON, THIRD_PERSON;

        public boolean isFirstPerson() { return this == FIRST_PERSON; }
    }
}
