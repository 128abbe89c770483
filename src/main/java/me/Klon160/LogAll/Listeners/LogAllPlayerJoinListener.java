/*
 * Writes a timestamped line to Players.log each time a player joins, giving the name and the IP
 * address they connected from. It is subject to the LoggedPlayers setting or the LogAll.LogJoin
 * and LogAll.* permissions.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LogAllPlayerJoinListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerJoinListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		String IP = event.getPlayer().getAddress().getAddress().getHostAddress();
		if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogJoin")) || (evtPlayer.hasPermission("LogAll.*"))){
			 plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " joined the game! IP: " + IP, "Players.log");
         }
	}

}
