/*
 * Records each item a player drops. The stack's material, amount, durability value and enchantment
 * map, the item's world and the player's block coordinates are gathered. If the player is selected
 * for logging, they are written as one timestamped line to Items.log through the plugin's
 * logToFile. The constructor registers the listener with the server's plugin manager.
 */
package me.Klon160.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import me.Klon160.LogAll.LogAll;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class LogAllPlayerDropItemListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerDropItemListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event) 
	{
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		
		
		Item Item1 = event.getItemDrop();
		@SuppressWarnings("deprecation")
		Material ItemName = Item1.getItemStack().getType();
		int ItemAmount = event.getItemDrop().getItemStack().getAmount();
		// The map is joined into the line by its own toString, so enchantments appear in map form,
		// such as {} when there are none.
		Map<Enchantment,Integer> Entchantmants = Item1.getItemStack().getEnchantments();
		@SuppressWarnings("deprecation")
		int Itemdamage = Item1.getItemStack().getDurability();
		String world =  Item1.getWorld().getName();
		// The coordinates come from the player's location, not the dropped item's, and are rounded
		// down to whole block numbers.
		int PlayerX = event.getPlayer().getLocation().getBlockX();
		int PlayerY = event.getPlayer().getLocation().getBlockY();
		int PlayerZ = event.getPlayer().getLocation().getBlockZ();
		
		if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogItemDrop")) || (evtPlayer.hasPermission("LogAll.*"))){
			 plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " dropped " + ItemAmount + " " + ItemName + " : "+ Itemdamage +" Enchantment: "+ Entchantmants+ " World: "+ world + " Coordinates: " +" X: "+ PlayerX + "  Y: "+ PlayerY +"  Z: "+ PlayerZ , "Items.log");
        }
		
	}
}
