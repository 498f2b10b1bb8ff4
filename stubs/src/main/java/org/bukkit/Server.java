// Stand-in for the Bukkit server: holds the online players, the light of each block set, and the plug-in manager.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, Byte> lights = new HashMap<String, Byte>();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

}
