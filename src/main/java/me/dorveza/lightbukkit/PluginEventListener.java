/*
 * Bukkit listener that passes a player, with the block they stand in, to the plugin's light-mode
 * update whenever they join or move.
 */
package me.dorveza.lightbukkit;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PluginEventListener implements Listener{
	public final LightBukkitPlugin plugin;

	public PluginEventListener(LightBukkitPlugin plugin){
		this.plugin= plugin;
	}

	/**
	 * MONITOR handlers run after every other priority, so this sees the event's final state.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerJoin(PlayerJoinEvent e){
		if(e.getPlayer().hasPermission("lightbukkit.active"))
			plugin.updateLightMode(e.getPlayer(),e.getPlayer().getLocation().getBlock());
	}

	@EventHandler (priority = EventPriority.MONITOR)
	public void onPlayerMove(PlayerMoveEvent e){
		// A player already in light mode is updated even without the permission; the destination
		// block is used, not the origin.
		if(plugin.isLightModeEnabled(e.getPlayer())||e.getPlayer().hasPermission("lightbukkit.active"))
			plugin.updateLightMode(e.getPlayer(), e.getTo().getBlock());
	}

}
