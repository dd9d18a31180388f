// Stand-in.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.util.*;

public class SimpleCraftingRecipeSerializer<T extends CustomRecipe> implements RecipeSerializer<T> {
    private final Factory<T> factory;

    public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }

    @Override
    public T read(JsonObject json) {
        // Missing category throws; Minecraft defaults it to misc.
        return factory.create(CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
    }

    public interface Factory<T> {
        T create(CraftingBookCategory category);
    }
}
