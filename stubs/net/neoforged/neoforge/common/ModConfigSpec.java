// Stand-in: night-config reads and writes the TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Takes each valid value from the file, else the default; writes all back with comments. */
    public void load(Path file) {
        file.toFile().getParentFile().mkdirs();
        Config.setInsertionOrderPreserved(true);
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            values.forEach(value -> value.load(config));
            config.save();
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        T defaultValue, value;
        Function<Object, T> parse;

        /**
         * Returns null before load, whereas NeoForge throws IllegalStateException.
         */
        public T get() { return value; }

        void load(CommentedConfig config) {
            value = Objects.requireNonNullElse(parse.apply(config.get(path)), defaultValue);
            config.set(path, value);
            if (comment != null) config.setComment(path, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }

        public Builder pop() { section.remove(section.size() - 1); return this; }

        public Builder comment(String comment) { this.comment = comment; return this; }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Function<Object, T> parse) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.comment = comment;
            value.defaultValue = defaultValue;
            value.parse = parse;
            comment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }

        /**
         * The written comment lacks the range line that NeoForge appends.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, raw -> raw instanceof Integer n && n >= min && n <= max ? n : null);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, defaultValue, raw -> raw instanceof List<?> list ? (List<T>) list.stream().filter(elementValidator).toList() : null);
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }
}
