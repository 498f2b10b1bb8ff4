// Stand-in for the Bukkit API: an online player, whose messages print as [NAME] text.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;
	private final Set<String> permissions;
	private int level;
	private Location location = new Location(0, 0, 0);

	public Player(String name, PrintStream out, Set<String> permissions) {
		this.name = name;
		this.out = out;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/**
	 * Only nodes granted by name count here; Bukkit also applies permission defaults and operator
	 * status.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

}
