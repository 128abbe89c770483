/*
 * Plugin entry point. It fills the config with defaults, registers one listener per enabled log
 * category, and provides logToFile, which appends lines to named files in the plugin's data
 * folder. Listeners keep a reference to this object, read LoggedPlayers from its config on each
 * event, and call logToFile to write. loadConfig must run before registerEvent, because the
 * category switches are read from the config it prepares.
 */
package me.Klon160.LogAll;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import me.Klon160.LogAll.Listeners.LogAllBlockBreakListener;
import me.Klon160.LogAll.Listeners.LogAllBlockPlaceListener;
import me.Klon160.LogAll.Listeners.LogAllCommandPreprocessListener;
import me.Klon160.LogAll.Listeners.LogAllEnchantItemListener;
import me.Klon160.LogAll.Listeners.LogAllEntityDeathListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerBanListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerChangedWorldListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerChatListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerDeathListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerDeopListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerDropItemListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerGameModeChangeListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerJoinListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerKickListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerOpListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerPickupItemListener;
import me.Klon160.LogAll.Listeners.LogAllPlayerQuitListener;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class LogAll extends JavaPlugin
{
	public void onDisable()
	{
		System.out.println("--------------------------------------------------");
		System.out.println("[LogAll] Plugin disabled.");
		System.out.println("--------------------------------------------------");
	}
	/**
	 * Enable sequence: defaults are applied and saved first, then listeners are chosen from the
	 * config, then the author and version from the plugin description are printed.
	 */
	public void onEnable()
	{
		loadConfig();
		registerEvent();
		
		PluginDescriptionFile descFile = getDescription();
		
		System.out.println("--------------------------------------------------");
		System.out.println("[LogAll] Plugin by " + descFile.getAuthors());
		System.out.println("[LogAll] Version " + descFile.getVersion());
		System.out.println("[LogAll] Plugin enabled!");
		System.out.println("--------------------------------------------------");
	}
	
	
	
	/**
	 * Each Config.Logs switch decides whether its listener is created. Because listener
	 * constructors register themselves, building the object is the whole registration step. The
	 * switches are read once, so changing them takes effect only when the plugin is enabled again.
	 */
	private void registerEvent()
	{
	    // getBoolean returns false for a missing or non-boolean value, but loadConfig has already
	    // supplied true defaults for all these keys.
	    boolean logItemdrop = getConfig().getBoolean("Config.Logs.Itemdrop");
	    boolean logItempickup = getConfig().getBoolean("Config.Logs.Itempickup");
	    boolean logChat = getConfig().getBoolean("Config.Logs.Chat");
	    boolean logCommands = getConfig().getBoolean("Config.Logs.Commands");
	    boolean logQuit = getConfig().getBoolean("Config.Logs.Playerquit");
	    boolean logJoin = getConfig().getBoolean("Config.Logs.Playerjoin");
	    boolean logGameMode = getConfig().getBoolean("Config.Logs.Gamemode");
	    boolean logPlayerChangedWorld = getConfig().getBoolean("Config.Logs.PlayerChangedWorld");
	    boolean logBlockDestroyed = getConfig().getBoolean("Config.Logs.BlockDestroyed");
	    boolean logBlockPlaced = getConfig().getBoolean("Config.Logs.BlockPlaced");
	    boolean logPlayerDeath = getConfig().getBoolean("Config.Logs.PlayerDeath");
	    boolean logEntityDeath = getConfig().getBoolean("Config.Logs.EntityDeath");
	    boolean logPlayerKick = getConfig().getBoolean("Config.Logs.PlayerKick");
	    boolean logPlayerOp = getConfig().getBoolean("Config.Logs.PlayerOp");
	    boolean logPlayerDeop = getConfig().getBoolean("Config.Logs.PlayerDeop");
	    boolean logPlayerUnBan = getConfig().getBoolean("Config.Logs.Player(Un)Ban");
	    
	      
	    if(logItemdrop == true) new LogAllPlayerDropItemListener(this);
	    if(logItempickup == true) new LogAllPlayerPickupItemListener(this);
	    if(logChat == true) new LogAllPlayerChatListener(this);
	    if(logCommands == true) new LogAllCommandPreprocessListener(this);
	    if(logQuit == true) new LogAllPlayerQuitListener(this);
	    if(logJoin == true) new LogAllPlayerJoinListener(this);
	    if(logGameMode == true) new LogAllPlayerGameModeChangeListener(this);
	    if(logPlayerChangedWorld == true) new LogAllPlayerChangedWorldListener(this);
	    if(logBlockDestroyed == true) new LogAllBlockBreakListener(this);
	    if(logBlockPlaced == true) new LogAllBlockPlaceListener(this);
	    if(logPlayerDeath == true) new LogAllPlayerDeathListener(this);
	    if(logEntityDeath == true) new LogAllEntityDeathListener(this);
	    if(logPlayerKick == true) new LogAllPlayerKickListener(this);
	    if(logPlayerOp == true) new LogAllPlayerOpListener(this);
	    if(logPlayerDeop == true) new LogAllPlayerDeopListener(this);
	    // The Player(Un)Ban switch covers both /ban and /unban logging, since one listener handles
	    // both.
	    if(logPlayerUnBan == true) new LogAllPlayerBanListener(this);
	    // The enchant listener has no config switch and is always registered.
	    new LogAllEnchantItemListener(this);
	}
	
	/**
	 * Appends one line to the named file inside the plugin's data folder, creating the folder and
	 * file when needed. Each call opens the file in append mode and closes it again, so no writer
	 * is held between events. IOExceptions are printed to the console and not passed to the
	 * caller.
	 */
	public void logToFile(String Log, String FileName)
	{
	try
		{
		File DataFolder = getDataFolder();
		    if(!DataFolder.exists())
		    {
		      // mkdir creates only the last directory level; the parent folder must already exist.
		      DataFolder.mkdir();
		    }
		 // FileName is resolved relative to the data folder, so a name like
		 // "(Un)Banned_Players.log" lands directly inside it.
		 File SaveTo = new File(getDataFolder(), FileName);
		  if (!SaveTo.exists())
		  {
			SaveTo.createNewFile();
		  }
		  // The true flag selects append mode, so earlier lines are kept and each call adds one
		  // line at the end.
		  FileWriter fw = new FileWriter(SaveTo, true);
		  PrintWriter pw = new PrintWriter(fw);
		  pw.println(Log);
		  // flush before close sends the buffered line to the file before the writer is released.
		  pw.flush();
		  pw.close();
		}
		catch (IOException e)
		{
		  e.printStackTrace();
		}
	  }
	  
	/**
	 * Registers a default for every switch read by registerEvent and for LoggedPlayers, then saves
	 * the config. The saved file therefore lists every key, even on first start.
	 */
	private void loadConfig()
	{
	    String Itemdrop = "Config.Logs.Itemdrop";
	    getConfig().addDefault(Itemdrop, true);
	    String Itempickup = "Config.Logs.Itempickup";
	    getConfig().addDefault(Itempickup, true);
	    String Chat = "Config.Logs.Chat";
	    getConfig().addDefault(Chat, true);
	    String Commands = "Config.Logs.Commands";
	    getConfig().addDefault(Commands, true);
	    String Quit = "Config.Logs.Playerquit";
	    getConfig().addDefault(Quit, true);
	    String Join = "Config.Logs.Playerjoin";
	    getConfig().addDefault(Join, true);
	    String GameMode = "Config.Logs.Gamemode";
	    getConfig().addDefault(GameMode, true);
	    String WorldChange = "Config.Logs.PlayerChangedWorld";
	    getConfig().addDefault(WorldChange, true);
	    String BlockDestroyed = "Config.Logs.BlockDestroyed";
	    getConfig().addDefault(BlockDestroyed, true);
	    String BlockPlaced = "Config.Logs.BlockPlaced";
	    getConfig().addDefault(BlockPlaced, true);
	    String PlayerDeath = "Config.Logs.PlayerDeath";
	    getConfig().addDefault(PlayerDeath, true);
	    String EntityDeath = "Config.Logs.EntityDeath";
	    getConfig().addDefault(EntityDeath, true);
	    String PlayerKick = "Config.Logs.PlayerKick";
	    getConfig().addDefault(PlayerKick, true);
	    String PlayerOp = "Config.Logs.PlayerOp";
	    getConfig().addDefault(PlayerOp, true);
	    String PlayerDeop = "Config.Logs.PlayerDeop";
	    getConfig().addDefault(PlayerDeop, true);
	    String PlayerUnBan = "Config.Logs.Player(Un)Ban";
	    getConfig().addDefault(PlayerUnBan, true);
	    String LoggedPlayers = "Config.Logs.LoggedPlayers";
	    // "all" logs every player. Any other value leaves logging to the per-event permissions,
	    // except player deaths, which log only under "all".
	    getConfig().addDefault(LoggedPlayers, "all");
	    // copyDefaults(true) copies defaults into the live config wherever a key is absent, so
	    // values the server owner already set are kept, and saveConfig writes the result out.
	    getConfig().options().copyDefaults(true);
	    saveConfig();
	  }
}
