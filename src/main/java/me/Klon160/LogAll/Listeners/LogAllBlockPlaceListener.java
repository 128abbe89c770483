/*
 * Writes one line to Blocks.log for each block a player places, in the same format the break
 * listener uses, but with the verb "placed" and the label "World:". It shares that file with the
 * break listener, so placements and breaks interleave in time order.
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
import org.bukkit.event.block.BlockPlaceEvent;

public class LogAllBlockPlaceListener implements Listener
{
	private LogAll plugin;

	public LogAllBlockPlaceListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event)
	    {
	    // A per-event formatter produces timestamps like dd/MM/yyyy HH:mm:ss in the server's
	    // default time zone.
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer = event.getPlayer();
	    String PlayerName = evtPlayer.getName();
	    
	    Material block = event.getBlock().getType();
	    // Deprecated data value, printed after the material name; the method's suppression
	    // annotation covers this call.
	    int blockdamage = event.getBlock().getData();
	    String world = event.getBlock().getWorld().getName();
	    int BlockX = event.getBlock().getX();
	    int BlockY = event.getBlock().getY();
	    int BlockZ = event.getBlock().getZ();
	    
	    // Either condition passes the gate: LoggedPlayers equal to "all" ignoring case, or the
	    // placer holding LogAll.LogBlockPlace or LogAll.*.
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogBlockPlace") || evtPlayer.hasPermission("LogAll.*"))
	    {
	    // A block at 10, 64, -3 yields "... Coordinates:  X: 10  Y: 64  Z: -3". The doubled spaces
	    // come from the literal pieces.
	    plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " placed " + block + ":" + blockdamage + " World: " + "\"" + world + "\"" + " Coordinates: " + " X: " + BlockX + "  Y: " + BlockY + "  Z: " + BlockZ, "Blocks.log");
	    }
	    }
}
