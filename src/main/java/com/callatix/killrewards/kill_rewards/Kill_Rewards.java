/*
 * Drops configured item rewards where a player dies, choosing the list by the group the config
 * assigns to that player. On enable it writes the default config file and registers itself for
 * death and join events. The first join while the reward map is empty builds that map from the
 * Rewards.Groups config section, turning each indexed entry into an item with an optional name,
 * lore and enchantments. Every join also records the player under the "default" group if no group
 * is set yet. On death, the player's group picks a reward list, and each reward item is dropped as
 * many times as its amount says.
 */
package com.callatix.killrewards.kill_rewards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class Kill_Rewards extends JavaPlugin implements Listener {

    /**
     * Captured once, when the plugin object is created; every read, and the join-time defaults, go
     * through this same object.
     */
    public FileConfiguration config = getConfig();
    /**
     * Maps each group name to its rewards in index order; it stays empty until the first join, and
     * death handling depends on it being filled.
     */
    public Map<String, List<Reward>> items = new HashMap<String, List<Reward>>();
    Enchantments EnchantmentList = new Enchantments();

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public void loadRewards(){
        // Each key under Rewards.Groups is one group name; the keys of that group's section are
        // only counted, never used directly.
        Set<String> groups_set = config.getConfigurationSection("Rewards.Groups").getKeys(false);
        Object[] groups = groups_set.toArray();

        for (int i = 0; i < groups.length; i++) {
            String group_name = String.valueOf(groups[i]);
            List<Reward> rewards_list = new ArrayList<Reward>();

            Set<String> rewards_indeces_set = config.getConfigurationSection("Rewards.Groups." + group_name).getKeys(false);
            Object[] rewards_indeces = rewards_indeces_set.toArray();

            // Rewards are read by their 1-based index, not by the section keys
            for (int j = 0; j < rewards_indeces.length; j++) {
                int reward_index = j + 1;
                String reward_material_name = config.getString("Rewards.Groups."+group_name+"."+reward_index+".Material");
                Material reward_material = Material.getMaterial(reward_material_name);
                // An entry whose Material is missing or unknown is skipped, so its index produces
                // no reward but later indices are still read.
                if (reward_material == null) continue;
                ItemStack reward_item = new ItemStack(reward_material);
                String item_custom_name= "";
                List<String> item_custom_lore = null;
                // If the Name-formatting value is absent, formatText throws and is caught here, so
                // the name read just above is kept without formatting.
                try {
                    item_custom_name = config.getString("Rewards.Groups." + group_name + "." + reward_index + ".Name");
                    item_custom_name = formatText(item_custom_name,config.getString("Rewards.Groups." + group_name + "." + reward_index + ".Name-formatting"));
                } catch (Exception e) {
                }
                try {
                    item_custom_lore = config.getStringList("Rewards.Groups." + group_name + "." + reward_index + ".Lore");
                } catch (Exception e) {
                }
                ItemMeta meta = reward_item.getItemMeta();
                if(item_custom_name!=null && !item_custom_name.equalsIgnoreCase("")){
                    meta.setDisplayName(item_custom_name);
                }

                if(item_custom_lore.size()>0){
                    meta.setLore(item_custom_lore);
                }
                reward_item.setItemMeta(meta);


                // Any exception while adding enchantments is swallowed, and the item keeps
                // whatever name, lore and enchantments were set before the failure.
                try {
                    reward_item = getEnchants("Rewards.Groups." + group_name + "." + reward_index + ".Enchantments", reward_item);
                } catch (Exception e) {
                }
                // Amount is the number of separate drops made at death; a missing value reads as
                // 0, so the reward is never dropped.
                int reward_amount = config.getInt("Rewards.Groups."+group_name+"."+reward_index+".Amount");

                Reward reward = new Reward(reward_item, reward_amount);
                rewards_list.add(reward);
            }
            items.put(group_name, rewards_list);
        }
    }

    /**
     * Uses the same 1-based scheme as rewards: with section keys "1" and "2", it reads path.1 and
     * path.2 and adds each Enchantment at its Level to the given item, which it then returns.
     */
    public ItemStack getEnchants(String path, ItemStack item){
        Set<String> enchants_indeces_set = config.getConfigurationSection(path).getKeys(false);
        if (enchants_indeces_set.size() > 0){
            Object[] enchants_indeces = enchants_indeces_set.toArray();
            for (int i = 0; i < enchants_indeces.length; i++) {
                int enchant_index = i + 1;

                String enchantment_name = config.getString(path+"."+enchant_index+".Enchantment");
                Enchantment enchantment = EnchantmentList.getEnchantment(enchantment_name);
                int enchantment_level = config.getInt(path+"."+enchant_index+".Level");
                item.addEnchantment(enchantment, enchantment_level);
            }
        }
        return item;
    }

    // Prepends the colour/format codes (e.g. "&a&l") to the text, keeping their original order
    public String formatText(String text, String formatting_codes){
        // Worked example: text "Sword" with codes "&a&l" becomes "al", reversed to "la"; the loop
        // prepends BOLD, then GREEN, giving GREEN+BOLD+"Sword".
        formatting_codes = formatting_codes.replace("&","");
        StringBuilder reversed_formatting_codes = new StringBuilder();
        reversed_formatting_codes.append(formatting_codes);
        reversed_formatting_codes.reverse();
        for(int i=0;i<reversed_formatting_codes.length();i++){
            text = ChatColor.getByChar(reversed_formatting_codes.charAt(i)) + text;
        }
        return text;
    }

    @EventHandler
    public void onKill(PlayerDeathEvent event) {
        String player_name = "";
        if(event.getEntity() instanceof Player) {
            Player player = event.getEntity();
            player_name = event.getEntity().getName();
            Player killer = player.getKiller();
            // getKiller yields no Player for deaths without a killing player, so with this option
            // on, those deaths drop nothing.
            if (config.getBoolean("Rewards.Drop_only_on_player_kill") && !(killer instanceof Player))return;
            World world = event.getEntity().getWorld();
            // The group comes from Rewards.Players.<name>, which onJoin fills with "default" for
            // any player who has no group yet.
            String player_group = config.getString("Rewards.Players." + player_name);

            Location death_location = player.getLocation();
            List<Reward> rewards = items.get(player_group);
            // This path is taken when rewards have not been loaded yet or the player's group has
            // no list.
            if (rewards == null){
                System.out.println(ChatColor.RED+""+ChatColor.BOLD+"[Kill Rewards] "+ChatColor.RED+"Rewards could not be loaded. Please restart your server!");
                return;
            }
            for(int i = 0; i < rewards.size(); i++) {
                Reward reward = rewards.get(i);
                for(int j = 0;j < reward.amount;j++) {
                    world.dropItemNaturally(death_location, reward.item);
                }
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        // Rewards are loaded at the first join after enabling
        if(items.isEmpty()){
            // Loading is skipped once any group is in the map, so config edits made after that are
            // not picked up here.
            loadRewards();
        }
        System.out.println("[Kill Rewards] Rewards loaded!");
        String player_name = event.getPlayer().getName();
        // With copyDefaults on, saving writes "default" only where the player has no group yet; an
        // existing assignment is left unchanged.
        config.addDefault("Rewards.Players."+player_name,"default");
        config.options().copyDefaults(true);
        saveConfig();
    }
}
