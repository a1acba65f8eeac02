// Stand-in for the Bukkit API: the server, its plugin manager and the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static JavaPlugin plugin;
	static Set<?> commands;
	static Map<String, Player> players;
	static Listener listener;

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = ((Map<?, ?>) description.get("commands")).keySet();
		players = new LinkedHashMap<>();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.file = new File("plugins/" + description.get("name"), "config.yml");
		plugin.onEnable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			console(in.nextLine());
		}
	}

	public static synchronized void console(String line) {
		String[] words = line.split(" ");
		try {
			String text = line.substring(words[0].length() + 1);
			if (words[0].equals("join")) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				players.put(words[1].toLowerCase(), player);
				call(new PlayerJoinEvent(player));
			} else if (text.startsWith("/")) {
				dispatchCommand(words[0].equals("CONSOLE") ? getConsoleSender() : getPlayer(words[0]), text.substring(1));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(getPlayer(words[0]), text);
				call(event);
				if (!event.isCancelled()) {
					broadcastMessage("<" + words[0] + "> " + text);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void call(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				method.invoke(listener, event);
			}
		}
	}

	public static void dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println(sender.getName() + " issued command: /" + commandLine);
		String[] words = commandLine.split(" ");
		if (commands.contains(words[0])) {
			plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static CommandSender getConsoleSender() {
		return () -> "CONSOLE";
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name.toLowerCase()) ? getPlayer(name) : () -> name;
	}

	/**
	 * Only players joined in this run, unlike Bukkit, which also lists those stored from earlier
	 * sessions.
	 */
	public static OfflinePlayer[] getOfflinePlayers() {
		return players.values().toArray(new OfflinePlayer[0]);
	}

	/**
	 * Keeps only the last listener, where Bukkit registers each one alongside the others.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		Bukkit.listener = listener;
	}
}
