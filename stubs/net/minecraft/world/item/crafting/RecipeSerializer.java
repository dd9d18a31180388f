// Stand-in.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

public interface RecipeSerializer<T extends CustomRecipe> {
    T read(JsonObject json);
}
