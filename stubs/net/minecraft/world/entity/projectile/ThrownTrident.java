// Stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ThrownTrident extends Entity {
    private final LivingEntity owner;
    private ItemStack item;

    public ThrownTrident(LivingEntity owner, ItemStack item) {
        super(EntityType.TRIDENT, owner.level());
        this.owner = owner;
        this.item = item.copy();
    }

    public ItemStack getPickupItemStackOrigin() { return item.copy(); }

    /**
     * Always 8 damage; Minecraft adds enchantment bonuses such as Impaling.
     */
    public boolean hit(LivingEntity target) { return target.hurt(new DamageSource("trident", this, owner), 8F); }

    public void addAdditionalSaveData(CompoundTag tag) { tag.put("item", item.save(registryAccess())); }

    public void readAdditionalSaveData(CompoundTag tag) { item = ItemStack.parseOptional(registryAccess(), tag.getCompound("item")); }
}
