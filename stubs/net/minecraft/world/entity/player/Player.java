// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class Player extends LivingEntity {
    public final Abilities abilities = new Abilities();
    public final Inventory inventory = new Inventory(), containerMenu = inventory;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public boolean spectator;
    public Component actionBar;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public ItemStack getMainHandItem() { return hands[0]; }

    public ItemStack getOffhandItem() { return hands[1]; }

    public Abilities getAbilities() { return abilities; }

    public Inventory getInventory() { return inventory; }

    public HumanoidArm getMainArm() { return mainArm; }

    public boolean isSpectator() { return spectator; }

    /**
     * With overlay false the message is dropped; Minecraft shows it in chat.
     */
    public void displayClientMessage(Component message, boolean overlay) { if (overlay) actionBar = message; }

    public InteractionResult use() {
        InteractionResult main = useItem(InteractionHand.MAIN_HAND);
        return main.consumesAction() ? main : useItem(InteractionHand.OFF_HAND);
    }

    public InteractionResult useItem(InteractionHand hand) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        InteractionResultHolder<ItemStack> result = getItemInHand(hand).getItem().use(level(), this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useOn(BlockPos pos) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos));
        // Only posts the event; Minecraft then lets the block and held item act.
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    /**
     * Damage is the item's attackDamage alone; Minecraft also applies attack cooldown, criticals
     * and enchantments.
     */
    public boolean attack(LivingEntity target) { return target.hurt(new DamageSource("player", this, this), getMainHandItem().getItem().attackDamage); }

    public static class Abilities {
        public boolean mayBuild = true;
    }

    /** There is no client to sync changes to. */
    public static class Inventory {
        public void setChanged() {}

        public void broadcastChanges() {}
    }
}
