// Stand-in for the Bukkit API: a task repeated on the server's thread until it cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Returns nothing here, where Bukkit returns the scheduled BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		new Thread(() -> {
			try {
				for (Thread.sleep(delay * 50); !cancelled; Thread.sleep(period * 50)) {
					synchronized (Bukkit.class) {
						run();
					}
				}
			} catch (InterruptedException e) {
			}
		}).start();
	}
}
