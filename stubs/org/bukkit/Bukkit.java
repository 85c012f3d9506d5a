// Stand-in for Bukkit's Bukkit: the running server, which also registers listeners.
package org.bukkit;

public final class Bukkit {
    public static Server server;

    /**
     * Returns the server, not a PluginManager.
     */
    public static Server getPluginManager() {
        return server;
    }
}
