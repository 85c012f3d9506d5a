// Stand-in for Bukkit's Enchantment, with a few of its names.
package org.bukkit.enchantments;

import java.util.List;

public record Enchantment(String name) {
    public static Enchantment getByName(String name) {
        // Knows only these five names.
        return List.of("DAMAGE_ALL", "DURABILITY", "FIRE_ASPECT", "KNOCKBACK", "MENDING").contains(name) ? new Enchantment(name) : null;
    }
}
