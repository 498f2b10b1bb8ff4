/*
 * Handles the /light command for players: with no argument it reports whether light mode is forced
 * on, enabled or disabled, and with "on" or "off" it asks the plugin to switch it. Permissions are
 * checked before any argument is read, and the lightbukkit.active permission blocks toggling
 * because light mode counts as forced on. Non-player senders and unrecognised arguments get an
 * error and a false return.
 */
package me.dorveza.lightbukkit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginCommandExecutor implements CommandExecutor {
	
	public static final String[] MOONPHASES = {"Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent", "New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous"};
	private final LightBukkitPlugin plugin;
	
	public PluginCommandExecutor(LightBukkitPlugin plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			
		if(!(sender instanceof Player)) {
			sender.sendMessage(LightBukkitPlugin.getChatName() + "You have to be a player to excecute that command!");
			return false;
		}
		
		Player player = (Player) sender;
		
		// /light
		if (args.length == 0) {
			if (player.hasPermission("lightbukkit.check")) {
				// A forced player is reported as forced whatever the plugin's list holds.
				if (player.hasPermission("lightbukkit.active")) sender.sendMessage(LightBukkitPlugin.getChatName() + "LightMode is forced on!");
				else if (plugin.isLightModeEnabled(player)) sender.sendMessage(LightBukkitPlugin.getChatName() + "LightMode is enabled!");
				else sender.sendMessage(LightBukkitPlugin.getChatName() + "LightMode is disabled!");
			}
			else sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " You don't have permission to do that!");
			return true;
		}
		
		if (args.length == 1) {
			if (!player.hasPermission("lightbukkit.toggle")) { 
				sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " You don't have permission to do that!");
				return true; 
			}
			
			else if (player.hasPermission("lightbukkit.active")) { 
				// Any single argument from a forced player, even an unrecognised one, ends here.
				sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " The server administrator has forced LightMode on!");
				return true;
			}
			
			// /light on
			else if (args[0].equals("on")) {
				plugin.enableLightMode(player);

				return true;
			}
	
			// /light off
			else if (args[0].equals("off")) {
				plugin.disableLightMode(player);
				return true;
			}
		}
		
		// /light ????
		sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " Invalid command syntax. Type: /info help");
		// Reached with two or more arguments, or one argument other than "on" or "off".
		return false;
	}

}
