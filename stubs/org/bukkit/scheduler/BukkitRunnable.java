// Stand-in for the Bukkit API: a task repeated until it cancels itself.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {

	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
