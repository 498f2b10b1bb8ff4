// Stand-in for the Bukkit API: a plug-in, given its server, description and commands by the stand-in server.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			// A command without usage gets null here, where Bukkit defaults the usage to a slash
			// plus the command name.
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

}
