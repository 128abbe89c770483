/*
 * Records each item a player picks up, in the same way as the drop listener. Material, amount,
 * durability, enchantments, world and the player's block position go into one timestamped line in
 * Items.log, so pickups and drops share a file. The listener registers itself with the server in
 * its constructor.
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
import org.bukkit.event.player.PlayerPickupItemEvent;

public class LogAllPlayerPickupItemListener implements Listener 
{
	private LogAll plugin;
	public LogAllPlayerPickupItemListener(LogAll plugin) 
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent event)
	{
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		
		Item Item1 = event.getItem();
		@SuppressWarnings("deprecation")
		Material ItemName = Item1.getItemStack().getType();
		int ItemAmount = event.getItem().getItemStack().getAmount();
		Map<Enchantment,Integer> Entchantmants = Item1.getItemStack().getEnchantments();
		@SuppressWarnings("deprecation")
		int Itemdamage = Item1.getItemStack().getDurability();
		// The world is taken from the item entity, while the coordinates below are the player's,
		// rounded down to whole blocks.
		String world =  Item1.getWorld().getName();
		int PlayerX = event.getPlayer().getLocation().getBlockX();
		int PlayerY = event.getPlayer().getLocation().getBlockY();
		int PlayerZ = event.getPlayer().getLocation().getBlockZ();
		if (plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || (evtPlayer.hasPermission("LogAll.LogItemPickup")) || (evtPlayer.hasPermission("LogAll.*"))){
				 // Unlike the drop line, type and durability are joined with a colon and no
				 // spaces, for example STONE:0.
				 plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " picked up " + ItemAmount + " " + ItemName + ":" + Itemdamage +" Enchantment: "+ Entchantmants+ " World: "+ world + " Coordinates: " +" X: "+ PlayerX + "  Y: "+ PlayerY +"  Z: "+ PlayerZ, "Items.log");
        }
		
	}
}
