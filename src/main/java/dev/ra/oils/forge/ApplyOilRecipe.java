/*
 * Implements a special crafting recipe that takes one oil bottle and exactly one other stack, and
 * returns a single coated copy of that stack. Both matches and assemble run the same private scan,
 * so whatever matches is what gets built. WeaponOils decides which stacks can take which oil and
 * writes the coating.
 */
package dev.ra.oils.forge;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * One weapon and one oil coat the weapon; the bottle stays in the grid as its crafting remainder.
 */
public final class ApplyOilRecipe extends CustomRecipe {
    public static final SimpleCraftingRecipeSerializer<ApplyOilRecipe> SERIALIZER =
            new SimpleCraftingRecipeSerializer<>(ApplyOilRecipe::new);

    public ApplyOilRecipe(CraftingBookCategory category) {
        super(category);
    }

    private ItemStack coated(CraftingInput inv) {
        ItemStack weapon = ItemStack.EMPTY;
        ItemStack oil = ItemStack.EMPTY;
        for (int slot = 0; slot < inv.size(); slot++) {
            ItemStack stack = inv.getItem(slot);
            if (stack.isEmpty()) continue;
            // The first oil is the bottle and one other stack the weapon; a third rejects the grid.
            if (oil.isEmpty() && stack.getItem() instanceof OilItem) {
                oil = stack;
            } else if (weapon.isEmpty()) {
                weapon = stack;
            } else {
                return ItemStack.EMPTY;
            }
        }
        // With no oil in the grid, the empty stack fails the OilItem test. With an oil but nothing
        // else, canApply receives an EMPTY weapon.
        if (!(oil.getItem() instanceof OilItem item) || !WeaponOils.canApply(weapon, item)) return ItemStack.EMPTY;
        ItemStack result = weapon.copy();
        // The copy is cut to one, so a stack of several in the grid still yields one coated item.
        result.setCount(1);
        WeaponOils.apply(result, item);
        return result;
    }

    @Override
    public boolean matches(CraftingInput inv, Level level) {
        return !coated(inv).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput inv, HolderLookup.Provider registries) {
        return coated(inv);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Any grid with two or more slots fits, for example 2x1 gives 2; a 1x1 grid cannot hold
        // both stacks.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }
}
