/*
 * Catches every command before it runs and, when it is /op followed by a name, writes a
 * timestamped line with the sender and that name to (De)Opped_Players.log. That is the same file
 * the deop listener writes to.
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

public class LogAllPlayerOpListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerOpListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
		// A new formatter is made for each event and gives day/month/year with 24-hour time.
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		String Command = event.getMessage();
		// For "/op Alex now" the array is ["/op", "Alex", "now"], and only the first two entries
		// are used; the match on "/op" ignores case.
		String[] OnlyCommand = Command.split(" ");
		// only log when a target player was given
		if (OnlyCommand[0].equalsIgnoreCase("/op") && OnlyCommand.length > 1)
	    {
	      if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogOp")) || (evtPlayer.hasPermission("LogAll.*")))
	      {
	    	  plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " opped " + OnlyCommand[1], "(De)Opped_Players.log");
	      }
	    }
		
	}
}
