// Stand-in for Bukkit's Material, with a few items.
package org.bukkit;

public enum Material {
    DIAMOND, EMERALD, GOLD_INGOT, GOLDEN_APPLE, DIAMOND_SWORD;

    public static Material getMaterial(String name) {
        for (Material material : values())
            if (material.name().equals(name))
                return material;
        return null;
    }
}
