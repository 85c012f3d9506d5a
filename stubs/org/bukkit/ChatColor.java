// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
    public static final ChatColor RED = new ChatColor('c'), BOLD = new ChatColor('l');
    private final char code;

    private ChatColor(char code) {
        this.code = code;
    }

    public static ChatColor getByChar(char code) {
        // Builds a new object for each valid code, unlike Bukkit, which returns its shared
        // constants.
        return "0123456789abcdefklmnor".indexOf(code) < 0 ? null : new ChatColor(code);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
