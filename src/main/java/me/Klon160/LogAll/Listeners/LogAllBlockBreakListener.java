/*
 * Writes one line to Blocks.log for each block a player breaks. The line holds the time, the
 * player, the block type with its data value, the world and the coordinates. The constructor
 * registers the listener with the server, and the write goes through the plugin's logToFile.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class LogAllBlockBreakListener implements Listener
{
	private LogAll plugin;

	/**
	 * Creating the object is enough to activate it, because the constructor registers it with the
	 * plugin manager; the caller does not need to keep the reference.
	 */
	public LogAllBlockBreakListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	
	/**
	 * getData is deprecated, hence the suppression. Its value is appended after a colon, so a
	 * stone block with data 0 appears as STONE:0.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{
	    // A new formatter is built for each event, so no SimpleDateFormat instance is shared
	    // between calls.
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer = event.getPlayer();
	    String PlayerName = evtPlayer.getName();       
	    Material block = event.getBlock().getType();
	    int blockdamage = event.getBlock().getData();
	    String world = event.getBlock().getWorld().getName();
	    int BlockX = event.getBlock().getX();
	    int BlockY = event.getBlock().getY();
	    int BlockZ = event.getBlock().getZ();
	    
	    // The event is logged when LoggedPlayers is "all" in any letter case, or when the breaker
	    // holds LogAll.LogBlockBreak or LogAll.*. For example, with LoggedPlayers set to "none", a
	    // player holding only LogAll.* is still logged.
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogBlockBreak") || evtPlayer.hasPermission("LogAll.*"))
	    {
	    plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " broke " + block + ":" + blockdamage + " In world: " + "\"" + world + "\"" + " Coordinates: " + " X: " + BlockX + "  Y: " + BlockY + "  Z: " + BlockZ, "Blocks.log");
	    }
	}
}
