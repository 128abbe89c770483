/*
 * Logs each move of a player between worlds to Worlds.log, giving the world left and the world
 * entered.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class LogAllPlayerChangedWorldListener implements Listener
{
	private LogAll plugin;

	public LogAllPlayerChangedWorldListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	@EventHandler
	public void onPlayerChangendWorld(PlayerChangedWorldEvent event)
	{
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer = event.getPlayer();
	    String PlayerName = evtPlayer.getName();
	    // getFrom gives the world that was left, and the player's current world is the
	    // destination, because the event describes a change that has already happened.
	    String oldWorld = event.getFrom().getName();
	    String newWorld = event.getPlayer().getWorld().getName();
	    
	    // The usual gate applies: LoggedPlayers equal to "all", or LogAll.LogWorldChanges, or
	    // LogAll.*.
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogWorldChanges") || evtPlayer.hasPermission("LogAll.*"))
	    {
	    // The line ends with a trailing space after the closing quote, for example "Steve ported
	    // from world 'world' to world 'world_nether' ".
	    plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " ported from world '" + oldWorld + "' to world '" + newWorld + "' ", "Worlds.log");
	    }
	}
}
