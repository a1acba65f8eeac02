// Stand-in for the Bukkit API: a player who has joined.
package org.bukkit;

public interface OfflinePlayer {

	String getName();
}
