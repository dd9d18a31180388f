/*
 * Defines the oil-application sound and plays it at the player's block position, in the players
 * category at volume and pitch 1, whenever the sound config flag is on. A crafted stack that
 * carries oil hits also triggers it.
 */
package dev.ra.oils.forge;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = RAOils.ID)
public final class OilSounds {
    public static final SoundEvent APPLY = SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(RAOils.ID, "oil_apply"));

    /**
     * No player is excluded, so everyone near hears it.
     */
    public static void play(Player player) {
        // The flag is read on each call, so a config reload applies to the next sound.
        if (OilConfig.SOUND.get()) player.level().playSound(null, player.blockPosition(), APPLY, SoundSource.PLAYERS, 1F, 1F);
    }

    @SubscribeEvent
    public static void crafted(PlayerEvent.ItemCraftedEvent event) {
        // Only the apply recipe crafts a coated weapon.
        if (WeaponOils.hits(event.getCrafting()) > 0) play(event.getEntity());
    }
}
