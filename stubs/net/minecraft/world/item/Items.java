// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(new Item.Properties().attackDamage(6F)));
    public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().attackDamage(9F)));
    /**
     * A plain Item here, not Minecraft's MaceItem.
     */
    public static final Item MACE = register("mace", new Item(new Item.Properties().attackDamage(6F)));

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
