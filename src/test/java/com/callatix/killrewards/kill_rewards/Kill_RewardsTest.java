/*
 * Runs the plugin against the stub server. It writes an edited copy of the shipped config into a
 * temporary plugins folder and replays join and death lines. It then checks the drops the world
 * recorded and the groups saved back to config.yml.
 */
package com.callatix.killrewards.kill_rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

public class Kill_RewardsTest {
    @Test
    public void dropsTheDyingPlayersGroupRewardsOnlyOnAPlayerKill() throws Exception {
        Path plugins = Files.createTempDirectory("plugins"), config = plugins.resolve("Kill_Rewards/config.yml");
        Files.createDirectories(config.getParent());
        String shipped = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        // Adds a vip group with one reward entry and assigns Carol to it. It also lowercases
        // DAMAGE_ALL, so the sword's enchantment must still be found regardless of case.
        Files.writeString(config, shipped.replace("  Players: {}", "    vip: {1: {Material: DIAMANT}}\n  Players: {Carol: vip}").replace("DAMAGE_ALL", "damage_all"));
        Server server = new Server(plugins);
        for (String line : List.of("join Alice", "join Carol", "die Alice", "die Carol Alice"))
            server.play(line);
        // The deaths so far, one without a killer and one with, must drop nothing.
        assertEquals(List.of(), server.world.drops);
        server.play("die Alice Carol");
        // The x coordinate is what the stub server derives from Alice's name hashCode modulo 1000.
        String at = "] at Location[x=368, y=64, z=0]";
        String diamond = "DIAMOND[name=\u00a7b\u00a7lKill Diamond, lore=[Taken from a fallen foe], enchantments={}" + at;
        assertEquals(List.of(diamond, diamond, "DIAMOND_SWORD[name=null, lore=null, enchantments={DAMAGE_ALL=2}" + at), server.world.drops);
        String saved = Files.readString(config);
        assertTrue(saved.contains("Alice: default") && saved.contains("Carol: vip"));
    }
}
