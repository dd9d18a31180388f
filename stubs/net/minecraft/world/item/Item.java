// Stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public class Item {
    public final int maxDamage;
    public final float attackDamage;

    public Item(Properties properties) { maxDamage = properties.durability; attackDamage = properties.attackDamage; }

    public String getDescriptionId() { return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.'); }

    public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }

    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.EMPTY; }

    public boolean isEnchantable(ItemStack stack) { return true; }

    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) { return true; }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    public boolean isValidRepairItem(ItemStack stack, ItemStack material) { return false; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }

    public interface TooltipContext {}

    public static class Properties {
        private int durability;
        private float attackDamage = 1F;

        public Properties durability(int durability) { this.durability = durability; return this; }

        /**
         * Does nothing here; in NeoForge it makes the item unrepairable.
         */
        public Properties setNoRepair() { return this; }

        /**
         * Minecraft's Item.Properties has no such method; damage comes from attribute modifiers.
         */
        public Properties attackDamage(float attackDamage) { this.attackDamage = attackDamage; return this; }
    }
}
