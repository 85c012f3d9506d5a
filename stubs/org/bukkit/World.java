// Stand-in for Bukkit's World: it records and prints the items dropped.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    public final List<String> drops = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(item + " at " + location);
        System.out.println("Dropped " + item + " at " + location);
    }
}
