// Stand-in for a Minecraft server: loads the plugin and plays it the join and death events typed on standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Path folder;
    public final World world = new World();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(Path plugins) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        folder = plugins.resolve(String.valueOf(description.get("name")));
        ((JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getConstructor().newInstance()).onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored, whereas Bukkit ties each registered listener to its
        // plugin.
        listeners.add(listener);
    }

    private Player player(String name, Player killer) {
        return new Player(name, world, new Location(name.hashCode() % 1000, 64, 0), killer);
    }

    public void play(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = player(words[1], words.length > 2 ? player(words[2], null) : null);
        Object event = new PlayerDeathEvent(player);
        if (words[0].equals("join"))
            event = new PlayerJoinEvent(player);
        // Every public @EventHandler method whose parameter accepts the event is run, with none of
        // Bukkit's priority ordering or cancellation handling.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
            server.play(input.nextLine());
    }
}
