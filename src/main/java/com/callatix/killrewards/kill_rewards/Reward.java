/*
 * Pairs one reward item with the number of times it is dropped.
 */
package com.callatix.killrewards.kill_rewards;

import org.bukkit.inventory.ItemStack;

public class Reward {
    ItemStack item;
    int amount;
    public Reward(ItemStack item, int amount) {
        this.item = item;
        this.amount = amount;
    }
}
