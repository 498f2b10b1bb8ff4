// Stand-in for the Bukkit API: when a handler runs; MONITOR is the last.
package org.bukkit.event;

public enum EventPriority {
	MONITOR
}
