/*
 * Handles the plugin's command for players. With no arguments it reports whether LightMode is on
 * for the sender; with "on" or "off" it asks the shared LightBukkitPlugin to switch it. The
 * lightbukkit.check permission gates the report, lightbukkit.toggle gates switching, and
 * lightbukkit.active forces LightMode on, which blocks switching.
 */
package me.dorveza.lightbukkit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginCommandExcecutor implements  CommandExecutor{
	
	public static final String[] MOONPHASES = new String[] { "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent", "New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous" };

	private final LightBukkitPlugin plugin;
	
	public PluginCommandExcecutor(final LightBukkitPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Console and other non-player senders are refused, and returning false makes Bukkit also
		// show the command's usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage(LightBukkitPlugin.getChatName() + " You have to be a player to excecute that command!");
			return false;
		}
		
		final Player player = (Player) sender;
		
		if(args.length == 0) {
			if(player.hasPermission("lightbukkit.check")) {
				// The forced state is checked before the plugin's stored per-player state, so that
				// stored state never shows for these players.
				if(player.hasPermission("lightbukkit.active")) {
					sender.sendMessage(LightBukkitPlugin.getChatName() + " LightMode is forced on!");
				} else if(plugin.isLightModeEnabled(player)){
					sender.sendMessage(LightBukkitPlugin.getChatName() + " LightMode is enabled!");
				} else {
					sender.sendMessage(LightBukkitPlugin.getChatName() + " LightMode is disabled!");
				}
			} else {
				sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " You don't have permission to do that!");
			}
			return true;
		} else if(args.length == 1) {
			if(!player.hasPermission("lightbukkit.toggle")) {
				sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " You don't have permission to do that!");
				return true;
			} else if (player.hasPermission("lightbukkit.active")) {
				sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " The server administrator has forced LightMode on!");
				return true;
			}
			// Matching is exact and case-sensitive, so "ON" falls through to the syntax message.
			if(args[0].equals("on")) {
				plugin.enableLightMode(player);
				return true;
			} else if (args[0].equals("off")){
				plugin.disableLightMode(player);
				return true;
			}
		}
		
		// Reached for two or more arguments, or for one argument other than "on" or "off".
		sender.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " Invalid command syntax. Type: /info help");
		
		return false;
	}
	
}
