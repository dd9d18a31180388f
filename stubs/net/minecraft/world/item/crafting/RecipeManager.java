// Stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class RecipeManager {
    public static final List<CustomRecipe> RECIPES = new ArrayList<>();

    public static ItemStack craft(Player player, CraftingInput grid) {
        for (CustomRecipe recipe : RECIPES) {
            if (!recipe.canCraftInDimensions(grid.width(), grid.height()) || !recipe.matches(grid, player.level())) continue;
            ItemStack result = recipe.assemble(grid, player.registryAccess());
            NonNullList<ItemStack> remaining = recipe.getRemainingItems(grid);
            for (int slot = 0; slot < grid.size(); slot++) {
                ItemStack rest = grid.getItem(slot).copy();
                rest.setCount(rest.getCount() - 1);
                grid.items().set(slot, remaining.get(slot).isEmpty() ? rest : remaining.get(slot));
            }
            NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result));
            return result;
        }
        return ItemStack.EMPTY;
    }
}
