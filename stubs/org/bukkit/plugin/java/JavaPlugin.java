// Stand-in for Bukkit's JavaPlugin: its config.yml is read from the plugin folder, else from the jar.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Path file = Bukkit.server.folder.resolve("config.yml");
    private FileConfiguration config;

    public abstract void onEnable();

    public FileConfiguration getConfig() {
        if (config == null)
            try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        return config;
    }

    public void saveDefaultConfig() {
        // Bukkit copies the jar's config.yml byte for byte, but this dumps the parsed config
        // instead, which loses its comments and layout.
        if (!Files.exists(file))
            saveConfig();
    }

    public void saveConfig() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml().dump(getConfig().values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
