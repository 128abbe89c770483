/*
 * Writes the server's death message for each player death to PlayerDeaths.log.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LogAllPlayerDeathListener implements Listener
{
	private LogAll plugin;

	public LogAllPlayerDeathListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event)
	{
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    // The death message is taken from the event as is, so its wording is whatever the event
	    // carries.
	    String DethMessage = event.getDeathMessage();
	    
	    // There is no permission alternative here, unlike the other listeners. Deaths are logged
	    // only when LoggedPlayers is "all", ignoring case.
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all"))
	    {
	    plugin.logToFile(dateFormate.format(date) + ": " + DethMessage, "PlayerDeaths.log");
	    }
	}
}
