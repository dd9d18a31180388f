/*
 * Lets a player wash an oil coating off a supported item by right-clicking a water cauldron, using
 * up one water level.
 */
package dev.ra.oils.forge;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = RAOils.ID)
public final class OilWashing {
    /**
     * The item must have a coating with hits left, and the cauldron must hold water.
     */
    public static boolean canWash(ItemStack stack, BlockState state) {
        return state.is(Blocks.WATER_CAULDRON)
                && state.getValue(LayeredCauldronBlock.LEVEL) > 0
                && WeaponOils.supported(stack)
                && WeaponOils.hits(stack) > 0;
    }

    /**
     * Lowest priority lets earlier handlers deny block or item use first. Any such denial stops
     * the wash, as do a player without build rights or a position the player may not interact
     * with.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void useCauldron(PlayerInteractEvent.RightClickBlock event) {
        if (event.getUseBlock() == TriState.FALSE
                || event.getUseItem() == TriState.FALSE
                || !event.getEntity().getAbilities().mayBuild
                || !event.getLevel().mayInteract(event.getEntity(), event.getPos())) return;
        BlockState state = event.getLevel().getBlockState(event.getPos());
        if (!canWash(event.getItemStack(), state)) return;
        // Canceling on both sides with SUCCESS stops the vanilla cauldron interaction and swings
        // the arm; only the server then changes state.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (event.getLevel().isClientSide) return;
        OilStorage.remove(event.getItemStack());
        LayeredCauldronBlock.lowerFillLevel(state, event.getLevel(), event.getPos());
        // Marking the inventory changed and broadcasting the open menu sends the altered stack
        // data to the client.
        event.getEntity().getInventory().setChanged();
        event.getEntity().containerMenu.broadcastChanges();
        // A null player plays the sound to every nearby player, including the one washing.
        event.getLevel().playSound(null, event.getPos(), SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 0.8F, 1F);
    }
}
