// Stand-in for the Bukkit server: loads a plug-in jar and plays its players from the console, one action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private static final String ACTIONS = "Actions: join NAME | perm NAME NODE | level NAME N | setlight X Y Z N | move NAME X Y Z | quit NAME | NAME /light [ARGS] | /light [ARGS] | list | stop";

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, Byte> lights = new HashMap<String, Byte>();
	// Permissions are kept by name, so they can be granted before a player joins.
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		// Each new instance replaces the static server, so a test can build one per session,
		// whereas Bukkit.setServer throws once a server is set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void run(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] a = line.trim().split(" +");
			try {
				switch (a[0] + " " + a.length) {
				case "join 2":
					players.put(a[1], new Player(a[1], out, permissions(a[1])));
					pluginManager.callEvent(new PlayerJoinEvent(player(a[1])));
					break;
				case "perm 3":
					permissions(a[1]).add(a[2]);
					break;
				case "level 3":
					player(a[1]).setLevel(Integer.parseInt(a[2]));
					break;
				case "setlight 5":
					lights.put(at(a, 1).toString(), Byte.parseByte(a[4]));
					break;
				case "move 5":
					// The move event cannot be cancelled here and the player is moved after it
					// regardless, unlike Bukkit, whose PlayerMoveEvent is cancellable.
					pluginManager.callEvent(new PlayerMoveEvent(player(a[1]), at(a, 2)));
					player(a[1]).teleport(at(a, 2));
					break;
				case "quit 2":
					// Quitting only drops the player here; Bukkit would also fire a
					// PlayerQuitEvent.
					players.remove(a[1]);
					break;
				case "list 1":
					list();
					break;
				default:
					if (a[0].startsWith("/")) command(message -> out.println("[console] " + message), a, 0);
					else if (a.length > 1 && a[1].startsWith("/")) command(player(a[0]), a, 1);
					else out.println(ACTIONS);
				}
			} catch (IllegalArgumentException e) {
				out.println(ACTIONS);
			}
		}
		plugin.onDisable();
		list();
	}

	private Player player(String name) {
		if (!players.containsKey(name)) throw new IllegalArgumentException(name);
		return players.get(name);
	}

	private Set<String> permissions(String name) {
		return permissions.computeIfAbsent(name, key -> new HashSet<String>());
	}

	private static Location at(String[] a, int i) {
		return new Location(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private void command(CommandSender sender, String[] a, int i) {
		String label = a[i].substring(1);
		PluginCommand command = plugin.getCommand(label);
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.execute(sender, label, Arrays.copyOfRange(a, i + 1, a.length));
	}

	private void list() {
		for (Player player : players.values()) out.println(player.getName() + " level " + player.getLevel() + " at " + player.getLocation());
	}

}
