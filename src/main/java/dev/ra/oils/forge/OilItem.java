/*
 * Implements the oil bottles, each holding three uses tracked as item damage. spent produces the
 * bottle left after one use. It serves both as the crafting remainder and as the off-hand result
 * of use, which coats the main-hand weapon through WeaponOils. Enchanting and repair are refused
 * in every form, so damage only ever tracks uses.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilRules;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class OilItem extends Item {
    public OilItem() {
        // Max damage 3, with damage counting uses already spent; setNoRepair keeps bottles from
        // being combined by repair.
        super(new Properties().durability(3).setNoRepair());
    }

    public static ItemStack spent(ItemStack stack) {
        // Returns empty once the next use would reach max damage. Damage 2 gives 3 >= 3, so the
        // bottle is consumed; damage 0 becomes a single bottle at damage 1.
        if (stack.getDamageValue() + 1 >= stack.getMaxDamage()) return ItemStack.EMPTY;
        ItemStack result = stack.copy();
        result.setCount(1);
        result.setDamageValue(stack.getDamageValue() + 1);
        return result;
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) { return true; }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return spent(stack); }

    @Override
    public boolean isEnchantable(ItemStack stack) { return false; }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) { return false; }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return false; }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack material) { return false; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.ra_oils.oil_uses", OilRules.remainingUses(stack.getDamageValue())).withStyle(ChatFormatting.GRAY));
        // The effect line's translation key is built from the item path and filled with the
        // percent configured for this item's full registry ID.
        tooltip.add(Component.translatable("effect.ra_oils." + BuiltInRegistries.ITEM.getKey(this).getPath(),
                OilConfig.bonusText(BuiltInRegistries.ITEM.getKey(this).toString())).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.ra_oils.oil_apply").withStyle(ChatFormatting.DARK_GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the off hand applies oil, and only to a main-hand item that WeaponOils accepts;
        // otherwise pass lets other handling go ahead.
        if (hand != InteractionHand.OFF_HAND || !WeaponOils.canApply(player.getMainHandItem(), this)) return InteractionResultHolder.pass(stack);
        // Coating, bottle use, sound and message happen only on the server; the client just
        // reports success.
        if (!level.isClientSide) {
            WeaponOils.apply(player.getMainHandItem(), this);
            player.setItemInHand(hand, spent(stack));
            OilSounds.play(player);
            // The true flag sends the message to the action bar; it quotes the configured hits per
            // coating.
            player.displayClientMessage(Component.translatable("message.ra_oils.oiled", OilConfig.HITS.get()), true);
        }
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
