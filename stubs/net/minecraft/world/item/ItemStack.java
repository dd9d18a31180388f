// Stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(Item item) { this(item, 1); }

    /**
     * Every stack gets damage 0 here, even items Minecraft gives no damage component.
     */
    public ItemStack(Item item, int count) { this.item = item; this.count = count; components.put(DataComponents.DAMAGE, 0); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return count <= 0 || item == Items.AIR; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.components.putAll(components); return copy; }

    public DataComponentMap getComponents() { return components; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }

    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, damage)); }

    public int getMaxDamage() { return item.maxDamage; }

    public boolean is(TagKey<Item> tag) { return tag.contains(BuiltInRegistries.ITEM.getKey(item)); }

    /**
     * Flat keys here; Minecraft's item codec stores id, count and a nested components map.
     */
    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.put("custom_data", getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag());
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        tag.putInt("damage", getDamageValue());
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (!tag.contains("id")) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(tag.getString("id"))), tag.getInt("count"));
        stack.setDamageValue(tag.getInt("damage"));
        stack.set(DataComponents.CUSTOM_DATA, new CustomData(tag.getCompound("custom_data")));
        return stack;
    }

    public List<Component> getTooltipLines(Player player) {
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(getItem().getDescriptionId())));
        // Null context and flag here; Minecraft passes real ones and adds more tooltip lines.
        getItem().appendHoverText(this, null, lines, null);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }
}
