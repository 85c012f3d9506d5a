// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material material;
    private final Map<String, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material material) {
        this.material = Objects.requireNonNull(material);
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, whereas Bukkit returns a copy that takes effect only
        // through setItemMeta.
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment.name(), level);
    }

    @Override
    public String toString() {
        return material + "[" + meta + ", enchantments=" + enchantments + "]";
    }
}
