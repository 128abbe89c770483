/*
 * Appends each command a player types to Command.log with a timestamp and the player's name.
 * Logging is gated on the LoggedPlayers setting or on the player's permissions.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class LogAllCommandPreprocessListener implements Listener
{
	private LogAll plugin;

	public LogAllCommandPreprocessListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	
	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer = event.getPlayer();
	    String PlayerName = evtPlayer.getName();
	    // getMessage returns the full typed line, including the leading slash and all arguments,
	    // so "/tp Steve" is logged as typed.
	    String Command = event.getMessage();
	    
	    // This check repeats the gate used by the other listeners, with LogAll.LogCommands as the
	    // specific permission.
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogCommands") || evtPlayer.hasPermission("LogAll.*"))
	    {
	    plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " : " + Command, "Command.log");
	    }
	}
}
