/*
 * Detects /ban and /unban commands among typed commands and writes who banned or unbanned whom to
 * (Un)Banned_Players.log. A ban line also carries the reason words. Each action has its own
 * permission gate.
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

public class LogAllPlayerBanListener implements Listener
{
	private LogAll plugin;

	public LogAllPlayerBanListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }
	
	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer = event.getPlayer();
	    String PlayerName = evtPlayer.getName();
	    String Command = event.getMessage();
	    // The message is split on single spaces, so the first token is the command and the second
	    // is the target. Consecutive spaces produce empty tokens.
	    String[] OnlyCommand = Command.split(" ");
	    
	    // The length check means a bare "/ban" with no target is ignored, which also keeps index 1
	    // in bounds.
	    if(OnlyCommand[0].equalsIgnoreCase("/ban") && OnlyCommand.length > 1)
	    {
		    String complete = PlayerName + " banned " + OnlyCommand[1] + " ! Reason:";
	    	// Every token after the target is joined back into the reason. "/ban Steve griefing
	    	// spawn" becomes "Alex banned Steve ! Reason: griefing spawn".
	    	for(int i = 2; i < OnlyCommand.length; i++)
	    	{
	    	complete = complete + " " + OnlyCommand[i];
	    	}
		    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogBanns") || evtPlayer.hasPermission("LogAll.*"))
		    {
		    plugin.logToFile(dateFormate.format(date) + ": " + complete, "(Un)Banned_Players.log");
		    }
	    }
	    
	    // Any tokens after the unban target are not included in the line.
	    if(OnlyCommand[0].equalsIgnoreCase("/unban") && OnlyCommand.length > 1)
	    {
		    String complete = PlayerName + " unbanned " + OnlyCommand[1];
	    	
		    // The unban path checks LogAll.LogUnBanns, not the LogAll.LogBanns permission used for
		    // bans.
		    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogUnBanns") || evtPlayer.hasPermission("LogAll.*"))
		    {
		    plugin.logToFile(dateFormate.format(date) + ": " + complete, "(Un)Banned_Players.log");
		    }
	    }
	    
	}
}
