/*
 * Combines two or more partly used oil bottles of the same kind into one bottle in the crafting
 * grid. merged checks the whole grid and builds the result. matches, assemble and
 * getRemainingItems each rebuild it from the same input, so they agree on the outcome. Uses beyond
 * the three a bottle holds go back into the grid as partial bottles rather than being lost.
 */
package dev.ra.oils.forge;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;

public final class MergeOilRecipe extends CustomRecipe {
    public static final SimpleCraftingRecipeSerializer<MergeOilRecipe> SERIALIZER =
            new SimpleCraftingRecipeSerializer<>(MergeOilRecipe::new);

    public MergeOilRecipe(CraftingBookCategory category) {
        super(category);
    }

    /**
     * Zeroing the damage on a copy lets bottles that differ only in remaining uses compare equal,
     * while any other component difference still blocks the merge.
     */
    private static DataComponentMap metadata(ItemStack stack) {
        ItemStack copy = stack.copy();
        copy.setDamageValue(0);
        return copy.getComponents();
    }

    private ItemStack merged(CraftingInput inv) {
        ItemStack oil = ItemStack.EMPTY;
        int occupied = 0;
        int uses = 0;
        for (int slot = 0; slot < inv.size(); slot++) {
            ItemStack stack = inv.getItem(slot);
            if (stack.isEmpty()) continue;
            // One foreign item, a stack of more than one, a full bottle at damage 0 or a
            // non-three-use item fails the whole grid, so only bottles with one or two uses (3
            // minus damage) are merged.
            if (!(stack.getItem() instanceof OilItem)
                    || stack.getCount() != 1
                    || stack.getMaxDamage() != 3
                    || stack.getDamageValue() < 1
                    || stack.getDamageValue() > 2) return ItemStack.EMPTY;
            if (oil.isEmpty()) {
                oil = stack;
            } else if (stack.getItem() != oil.getItem()
                    || !metadata(stack).equals(metadata(oil))) {
                return ItemStack.EMPTY;
            }
            occupied++;
            uses += 3 - stack.getDamageValue();
        }
        // A lone bottle is rejected, so the recipe never hands back its own input.
        if (occupied < 2) return ItemStack.EMPTY;
        ItemStack result = oil.copy();
        result.setCount(1);
        // Uses are capped at three. Damage 1 plus damage 2 gives 2 + 1 = 3 uses and a result at
        // damage 0. Two damage 1 bottles give 4 uses, which also makes a full bottle.
        result.setDamageValue(3 - Math.min(3, uses));
        return result;
    }

    @Override
    public boolean matches(CraftingInput inv, Level level) {
        return !merged(inv).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput inv, HolderLookup.Provider registries) {
        return merged(inv);
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput inv) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(inv.size(), ItemStack.EMPTY);
        ItemStack result = merged(inv);
        if (result.isEmpty()) return remaining;
        // Uses that did not fit into the merged bottle are handed back in the grid
        int excess = -(3 - result.getDamageValue());
        for (int slot = 0; slot < inv.size(); slot++) {
            ItemStack stack = inv.getItem(slot);
            if (!stack.isEmpty()) excess += 3 - stack.getDamageValue();
        }
        for (int slot = 0; slot < inv.size() && excess > 0; slot++) {
            ItemStack stack = inv.getItem(slot);
            if (stack.isEmpty()) continue;
            // Occupied slots are visited in grid order, and each takes up to three leftover uses
            // until none remain.
            int move = Math.min(3, excess);
            ItemStack carried = stack.copy();
            carried.setCount(1);
            carried.setDamageValue(3 - move);
            remaining.set(slot, carried);
            excess -= move;
        }
        return remaining;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // A merge needs room for at least two bottles.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }
}
