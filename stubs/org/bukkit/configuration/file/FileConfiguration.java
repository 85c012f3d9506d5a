// Stand-in for Bukkit's FileConfiguration and its sections, over the nested maps that snakeyaml reads.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileConfiguration {
    public final Map<String, Object> values;

    public FileConfiguration(Map<?, ?> values) {
        this.values = (Map<String, Object>) text(values);
    }

    private static Object text(Object value) {
        if (!(value instanceof Map<?, ?> map))
            return value;
        Map<String, Object> section = new LinkedHashMap<>();
        map.forEach((key, inner) -> section.put(String.valueOf(key), text(inner)));
        return section;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        return value;
    }

    public FileConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section ? new FileConfiguration(section) : null;
    }

    public Set<String> getKeys(boolean deep) {
        // Ignores deep and lists only top-level keys, whereas Bukkit also lists nested paths when
        // deep is true.
        return values.keySet();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public void addDefault(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for (int i = 0; i < keys.length - 1; i++)
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        // Writes into the config itself, unlike Bukkit, which keeps defaults in a separate layer.
        section.putIfAbsent(keys[keys.length - 1], value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
    }
}
