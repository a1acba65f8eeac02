// Stand-in for the Bukkit API: a player or the console, which holds every permission.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	default void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	default boolean hasPermission(String permission) {
		return true;
	}
}
