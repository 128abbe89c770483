/*
 * Prints enchantment details to the server console only; nothing is written to a log file.
 */
package me.Klon160.LogAll.Listeners;

import me.Klon160.LogAll.LogAll;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

public class LogAllEnchantItemListener implements Listener
{
	private LogAll plugin;

	public LogAllEnchantItemListener(LogAll plugin) { this.plugin = plugin; plugin.getServer().getPluginManager().registerEvents(this,  plugin); }

	
	@EventHandler
	public void onEnchantItem(EnchantItemEvent event)
	{
	  // Values are read in order: enchanter name, numeric item type id and the enchantment map's
	  // toString.
	  String Enchanter = event.getEnchanter().getName();
	  int Item = event.getItem().getType().getId();
	  String Enchantments = event.getEnchantsToAdd().toString();
	  // ChatColor.RED is concatenated into the console text, so its colour code appears inside the
	  // printed string.
	  System.out.println("[LogAll][Debug][WARNING] " + ChatColor.RED + "This action won't be saved into any file. You have to find these sections by yourself in the log.");
	  System.out.println("[LogAll][Debug][WARNING] " + ChatColor.RED + "Somebody enchanted something. Details:");
	  // The three values are joined with no separator, so a name and an id run together, for
	  // example Steve276.
	  System.out.println("[LogAll][Debug] " + Enchanter + Item + Enchantments);
	}
}
