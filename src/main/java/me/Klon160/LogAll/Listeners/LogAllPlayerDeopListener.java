/*
 * Catches every command before it runs and logs uses of /deop, writing the sender's name and the
 * target, with a timestamp, into (De)Opped_Players.log through the plugin's logToFile. The
 * constructor registers the listener with the server.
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

public class LogAllPlayerDeopListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerDeopListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		String Command = event.getMessage();
		// Splitting on single spaces turns "/deop Steve" into ["/deop", "Steve"], so index 0 is
		// compared to /deop ignoring case and index 1 is the target.
		String[] OnlyCommand = Command.split(" ");
		// only log when a target player was given
		if (OnlyCommand[0].equalsIgnoreCase("/deop") && OnlyCommand.length > 1)
	    {
	      // The sender needs LogAll.LogDeop or LogAll.* unless LoggedPlayers is set to all.
	      if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogDeop")) || (evtPlayer.hasPermission("LogAll.*")))
	      {
	    	  plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " deopped " + OnlyCommand[1], "(De)Opped_Players.log");
	      }
	    }
		
	}
	}
