/*
 * Logs each game mode change a player makes. The new mode's numeric value is turned into a name
 * and, if the player is selected, written with a timestamp to Gamemode.log through the plugin's
 * logToFile. The constructor registers the listener with the server.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

public class LogAllPlayerGameModeChangeListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerGameModeChangeListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onPlayerGameModeChange(PlayerGameModeChangeEvent event) 
	{
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		// The numeric value of the new mode is mapped to a name. Only 0, 1, 2 and 3 are recognised
		// here.
		int gm = event.getNewGameMode().getValue();
		String GameMode1;
		if (gm==0){
			GameMode1="SURVIVAL";
		}else if(gm==1){
			GameMode1="CREATIVE";
		}else if(gm==2){
			GameMode1="ADVENTURE";
		}else if(gm==3){
			GameMode1="SPECTATOR";
		}else {
			// Any other value is still logged, as the word ERROR, after four diagnostic lines
			// naming the player are printed to standard output.
			GameMode1="ERROR";
			System.out.println("[LogAll][Debug][Error!] LogAll failed while getting the GameMode Change Event!");
			System.out.println("[LogAll][Debug][Error!] This player performed a gamemode change: " + PlayerName);
			System.out.println("[LogAll][Debug][Error!] Please update LogAll and if there is no update, report this error.");
			System.out.println("[LogAll][Debug][Error!] Error occurred in LogAllPlayerGameModeChangeListener");
		}
		
		// A player is logged when LoggedPlayers in the config is all, matched without regard to
		// case, or when they hold LogAll.LogGamemode or LogAll.*.
		if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogGamemode")) || (evtPlayer.hasPermission("LogAll.*"))){
			 plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " is now gamemode " + GameMode1 , "Gamemode.log");
        }
		
	}
}
