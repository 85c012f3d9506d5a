/*
 * Looks up an enchantment by name after upper-casing it, so the case of the name does not matter.
 */
package com.callatix.killrewards.kill_rewards;

import org.bukkit.enchantments.Enchantment;

public class Enchantments {
    public Enchantment getEnchantment(String enchantment_name) {
        return Enchantment.getByName(enchantment_name.toUpperCase());
    }
}
