/*
 * Logs each kick to Kick.log, stamped with the current time, with the player's name in quotes and
 * the kick reason. The constructor registers the listener with the server.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

@SuppressWarnings("deprecation")
public class LogAllPlayerKickListener implements Listener {
	private LogAll plugin;
	public LogAllPlayerKickListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onPlayerKick(PlayerKickEvent event) 
	{
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		String reason = event.getReason();
		String PlayerName = event.getPlayer().getName();
		// No permission is checked here, so a line is written only when LoggedPlayers is set to
		// all, in any letter case.
		if (plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")){
			 plugin.logToFile(dateFormate.format(date) + ": " + "Player \"" + PlayerName + "\" was kicked! Reason: " + reason , "Kick.log");
         }
	}
}
