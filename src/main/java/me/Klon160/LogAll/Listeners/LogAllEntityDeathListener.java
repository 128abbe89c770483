/*
 * Writes a line to AllDeaths.log for each entity death, naming the killer and the entity type.
 * When no player made the kill, the killer's name is taken from the dead entity's type instead. A
 * try/catch chooses between these two cases.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Klon160.LogAll.LogAll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class LogAllEntityDeathListener implements Listener
{
	private LogAll plugin;

	public LogAllEntityDeathListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this, plugin); }

	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event)
	{
	    DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date date = new Date();
	    
	    Player evtPlayer;
        String PlayerName;
        try
        {   		
	    // getKiller gives no player when the death was not a player kill. The isOnline call below
	    // then throws, and that exception sends control to the catch branch.
	    evtPlayer = event.getEntity().getKiller(); // If killed by a player
	    
	    if(evtPlayer.isOnline()){
	    	PlayerName = evtPlayer.getName();
	    }else{
	    	// This branch is reached only for a killer who is no longer online; the line then
	    	// shows ERROR in place of a name.
	    	PlayerName = "ERROR"; 
	    }

        }
        
        catch(Exception e)
        {     
        // No player killer: the dead entity's type is used as name
        evtPlayer = null;
        // With evtPlayer left null, the permission test below is skipped, so only the
        // LoggedPlayers setting can let such deaths through.
        PlayerName = event.getEntity().getType().getName();
        }
        
        
	    String EntityName = event.getEntityType().getName();
	    
	    
	    // The null check comes before hasPermission so that deaths without a player killer do not
	    // reach a call on null.
	    if(plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || (evtPlayer != null && (evtPlayer.hasPermission("LogAll.LogKills") || evtPlayer.hasPermission("LogAll.*"))))
	    {
	    plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " killed " + EntityName, "AllDeaths.log");
	    }
	}
}
