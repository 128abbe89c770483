/*
 * Appends each chat message to Chat.log with a timestamp and the sender's name.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class LogAllPlayerChatListener implements Listener
{
	private LogAll plugin;

	public LogAllPlayerChatListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	@EventHandler
	public void onPlayerChat(PlayerChatEvent event)
	{
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer = event.getPlayer();
	    String PlayerName = evtPlayer.getName();
	    // The message is the raw chat text as held by the event at the moment this handler runs.
	    String Chat = event.getMessage();
	    
	    
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogChat") || evtPlayer.hasPermission("LogAll.*"))
	    {
	    // This log uses " - " between timestamp and name, where the other logs use ": ".
	    plugin.logToFile(dateFormate.format(date) + " - " + PlayerName + " : " + Chat, "Chat.log");
	    }
	}
}
