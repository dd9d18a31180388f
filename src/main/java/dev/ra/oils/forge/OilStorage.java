/*
 * Reads, writes and removes a weapon's oil coating, kept as a compound under WeaponOils.KEY inside
 * the stack's custom data component.
 */
package dev.ra.oils.forge;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class OilStorage {
    public static CompoundTag data(ItemStack stack) {
        // Works on a copy of the tag, so edits to the returned compound reach the stack only
        // through put.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
                .copyTag().getCompound(WeaponOils.KEY);
    }

    public static void put(ItemStack stack, CompoundTag data) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.put(WeaponOils.KEY, data));
    }

    public static void remove(ItemStack stack) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove(WeaponOils.KEY));
    }
}
