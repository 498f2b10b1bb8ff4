package me.dorveza.lightbukkit;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tracks light mode per player by name. lightModePlayers and oldLevel are parallel lists, so index
 * i of each belongs to the same player.
 */
public class LightBukkitPlugin extends JavaPlugin {

	private final static Logger log = Logger.getLogger("Minecraft");
	
	// Keeps track of which players have light mode enabled
	private ArrayList<String> lightModePlayers;
	
	// This keeps track of the players levels before enabling light mode, so we can set it back when they disable it
	private ArrayList<Integer> oldLevel;
	
	public static String getChatName() {
		return ChatColor.GOLD + "[LightBukkit] " + ChatColor.RESET;
	}

	@Override
	public void onEnable() {
		lightModePlayers = new ArrayList<String>();
		oldLevel = new ArrayList<Integer>();
		
		this.getCommand("light").setExecutor(new PluginCommandExecutor(this));
		this.getServer().getPluginManager().registerEvents(new PluginEventListener(this), this);
		
		log.log(Level.INFO, this.getDescription().getFullName().concat(" is enabled! By Jane Doe (janedoe)"));
	}
	
	@Override
	public void onDisable() {
		// Iterate over a copy, disableLightMode removes entries from the list
		for (String player : new ArrayList<String>(lightModePlayers)) {
			Player p = Bukkit.getPlayer(player);
			// An offline player has no level that can be restored, so they are skipped.
			if (p != null) disableLightMode(p);
		}
		log.log(Level.INFO, this.getDescription().getFullName().concat(" is disabled!"));
	}
	
	public boolean isLightModeEnabled(Player player) {
		return (lightModePlayers.contains(player.getName()));
	}
	
	public void enableLightMode (Player player) {		
		if (lightModePlayers.contains(player.getName())) player.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " LightMode was already enabled!");
		else {
			lightModePlayers.add(player.getName());
			// The level is saved before updateLightMode overwrites it. It is appended together
			// with the name so both lists keep the same indices.
			oldLevel.add(player.getLevel());
			updateLightMode(player, player.getLocation().getBlock());
			player.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.GREEN + " LightMode is now enabled!");
		}	
	}
	
	public void disableLightMode (Player player) {
		int index = lightModePlayers.indexOf(player.getName());
		
		if (index == -1) player.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.RED + " LightMode was already disabled!");
		else {
			lightModePlayers.remove(index);
			// index is an int, so this calls remove(int) and returns the saved level. Both lists
			// drop the same position, which keeps them aligned.
			player.setLevel(oldLevel.remove(index));
			player.sendMessage(LightBukkitPlugin.getChatName() + ChatColor.GREEN + " LightMode is now disabled!");
		}		
	}

	/**
	 * Block light runs from 0 to 15, so the level shown always falls in that range.
	 */
	public void updateLightMode (Player player, Block block) {
		// Shows the block's light level as the player's experience level
		player.setLevel(block.getLightLevel());
	}
	
}
