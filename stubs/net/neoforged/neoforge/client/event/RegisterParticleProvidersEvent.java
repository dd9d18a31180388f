// Stand-in.
package net.neoforged.neoforge.client.event;

import com.google.gson.*;

import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;

public class RegisterParticleProvidersEvent extends Event {
    /** A missing particle file is an error, as in the game. */
    public <T> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        JsonObject json = ModLoader.readJson("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
        if (json == null) throw new IllegalStateException("Missing particle definition for " + id);
        SpriteSet sprites = new SpriteSet(json.getAsJsonArray("textures").asList().stream().map(t -> ResourceLocation.tryParse(t.getAsString())).toList());
        // The returned provider is discarded, whereas NeoForge registers it with the particle
        // engine.
        registration.create(sprites);
    }
}
