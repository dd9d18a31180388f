// Stand-in.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public class MutableComponent implements Component {
    /** Filled by the loader from the lang files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String key, Object[] args) { this.key = key; this.args = args; }

    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.withColor(TextColor.fromRgb(format.color))); }

    public MutableComponent setStyle(Style style) { this.style = style; return this; }

    public Style getStyle() { return style; }

    @Override
    public String getString() {
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Locale.ROOT, LANGUAGE.getOrDefault(key, key), resolved);
    }

    /**
     * Gives the resolved text; the real toString gives a debug form.
     */
    @Override
    public String toString() { return getString(); }
}
