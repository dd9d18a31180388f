// Stand-in.
package net.minecraft.nbt;

import java.util.*;

/**
 * Holds only int, string and compound values, unlike the real tag.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public void put(String key, CompoundTag value) { values.put(key, value); }

    public void remove(String key) { values.remove(key); }

    public boolean contains(String key) { return values.containsKey(key); }

    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    public boolean equals(Object o) { return o instanceof CompoundTag t && values.equals(t.values); }

    public int hashCode() { return values.hashCode(); }
}
