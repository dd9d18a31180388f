/*
 * Tracks an oil coating on single weapon stacks and applies it in combat. A main-hand right-click
 * with an OilItem in the off hand is handed to that oil's own use for the off hand, and the normal
 * click is cancelled. The coating is a compound holding the oil's registry id, remaining hits and
 * maximum hits, kept through OilStorage. During damage, weapon() finds the stack that struck,
 * bonus() scales the incoming amount, and damage() applies the oil's effect and spends one hit,
 * writing the stack back into a thrown trident. tooltip() lists the oil, its effect text and the
 * hits left.
 */
package dev.ra.oils.forge;

import dev.ra.oils.core.OilAppearance;
import dev.ra.oils.core.OilRules;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = RAOils.ID)
public final class WeaponOils {
    public static final String KEY = "ra_oils_oil";

    /**
     * HIGHEST priority lets the oil claim the click before other listeners; cancelling stops the
     * main-hand item's own use.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void use(PlayerInteractEvent.RightClickItem e) {
        Player p = e.getEntity();
        ItemStack oil = p.getOffhandItem();
        if (e.getHand() == InteractionHand.MAIN_HAND && oil.getItem() instanceof OilItem item && canApply(p.getMainHandItem(), item)) {
            item.use(e.getLevel(), p, InteractionHand.OFF_HAND);
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /**
     * Only a single item qualifies, since a coating on a stack of several would cover all of them
     * at once.
     */
    public static boolean supported(ItemStack stack) {
        Item item = stack.getItem();
        return !stack.isEmpty() && stack.getCount() == 1 && (item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem
                || stack.is(ItemTags.create(ResourceLocation.fromNamespaceAndPath(RAOils.ID, "oil_weapons"))));
    }

    public static int hits(ItemStack stack) {
        return OilRules.clampHits(OilStorage.data(stack).getInt("hits"));
    }

    /**
     * A missing key reads as 0, so uncoated or legacy data falls back to 20; larger stored values
     * are capped at 100000.
     */
    public static int maxHits(ItemStack stack) {
        int stored = OilStorage.data(stack).getInt("max_hits");
        return stored > 0 ? Math.min(100000, stored) : 20;
    }

    public static String kind(ItemStack stack) {
        return OilStorage.data(stack).getString("kind");
    }

    /**
     * Refuses only a re-coat with the same oil while the weapon is already at the configured hit
     * count: with 20 configured, a weapon at 20 hits of that oil returns false, at 19 it returns
     * true, and any other oil is always allowed.
     */
    public static boolean canApply(ItemStack weapon, OilItem oil) {
        return supported(weapon) && (hits(weapon) < OilConfig.HITS.get()
                || !kind(weapon).equals(BuiltInRegistries.ITEM.getKey(oil).toString()));
    }

    /**
     * Builds a fresh compound, so any previous oil is replaced and both counts reset to the
     * current config value.
     */
    public static void apply(ItemStack weapon, OilItem oil) {
        CompoundTag data = new CompoundTag();
        data.putString("kind", BuiltInRegistries.ITEM.getKey(oil).toString());
        data.putInt("hits", OilConfig.HITS.get());
        data.putInt("max_hits", OilConfig.HITS.get());
        OilStorage.put(weapon, data);
    }

    /**
     * Spends one hit; at the last hit the coating is removed entirely instead of stored as 0, e.g.
     * 3 becomes 2, then 1, then no coating.
     */
    public static void hit(ItemStack stack) {
        int remaining = hits(stack);
        if (remaining <= 0) return;

        if (remaining == 1) {
            OilStorage.remove(stack);
        } else {
            CompoundTag data = OilStorage.data(stack);
            data.putInt("hits", remaining - 1);
            OilStorage.put(stack, data);
        }
    }

    /**
     * For a thrown trident the stack is parsed from its saved "item" data, so the result is a
     * copy, not the trident's live stack.
     */
    private static ItemStack weapon(DamageSource source) {
        if (source.getDirectEntity() instanceof ThrownTrident trident) {
            CompoundTag data = new CompoundTag();
            trident.addAdditionalSaveData(data);
            return ItemStack.parseOptional(trident.registryAccess(), data.getCompound("item"));
        }
        // Melee only: the player must be both the direct and causing entity, and the "player"
        // message id excludes other damage the player deals.
        if (source.getDirectEntity() instanceof Player player && player == source.getEntity()
                && "player".equals(source.getMsgId())) {
            return player.getMainHandItem();
        }
        return ItemStack.EMPTY;
    }

    /**
     * LOW priority lets most other handlers adjust the amount first, and the multiplier then
     * applies to their result.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void bonus(LivingIncomingDamageEvent e) {
        if (e.getEntity().level().isClientSide || e.getAmount() <= 0.0F) return;

        ItemStack weapon = weapon(e.getSource());
        if (hits(weapon) > 0) {
            e.setAmount(e.getAmount() * OilEffects.multiplier(kind(weapon), e.getEntity()));
        }
    }

    /**
     * Runs after damage is dealt; a zero new amount means the hit was fully absorbed, so no effect
     * is applied and no hit is spent.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void damage(LivingDamageEvent.Post e) {
        if (e.getEntity().level().isClientSide || e.getNewDamage() <= 0.0F) return;

        ItemStack weapon = weapon(e.getSource());
        if (hits(weapon) <= 0) return;

        OilEffects.apply(kind(weapon), e.getEntity());
        hit(weapon);
        // The trident's stack from weapon() was a parsed copy, so the decremented copy is saved
        // back under "item" and reloaded; otherwise the spent hit would be lost.
        if (e.getSource().getDirectEntity() instanceof ThrownTrident trident) {
            CompoundTag data = new CompoundTag();
            trident.addAdditionalSaveData(data);
            data.put("item", weapon.save(trident.registryAccess()));
            trident.readAdditionalSaveData(data);
        }
    }

    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent e) {
        int remaining = hits(e.getItemStack());
        if (remaining == 0) return;

        // tryParse yields null for a malformed kind, which skips the tooltip lines instead of
        // failing.
        ResourceLocation id = ResourceLocation.tryParse(kind(e.getItemStack()));
        if (id == null) return;

        // The name key is built from the oil's item id, as item.<namespace>.<path>, and tinted by
        // the oil's colour.
        e.getToolTip().add(Component.translatable("item." + id.getNamespace() + "." + id.getPath())
                .setStyle(Style.EMPTY.withColor(TextColor.fromRgb(OilAppearance.color(kind(e.getItemStack()))))));
        e.getToolTip().add(Component.translatable("coating_effect.ra_oils." + id.getPath(), OilConfig.bonusText(id.toString()))
                .withStyle(ChatFormatting.GRAY));
        e.getToolTip().add(Component.translatable("tooltip.ra_oils.oil_hits", remaining, maxHits(e.getItemStack()))
                .withStyle(ChatFormatting.GRAY));
    }
}
