/*
 * Appends a timestamped line to Players.log, next to the join lines, when a player leaves, if
 * LoggedPlayers is all or the player holds LogAll.LogQuit or LogAll.*. The constructor registers
 * the listener.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LogAllPlayerQuitListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerQuitListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) 
	{
		// The pattern gives day/month/year with a 24-hour clock down to seconds, matching the
		// other log lines.
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogQuit")) || (evtPlayer.hasPermission("LogAll.*"))){
			 plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " left the server " , "Players.log");
         }
	}
}
