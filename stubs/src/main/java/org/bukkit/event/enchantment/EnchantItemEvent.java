/*
 * Unlike Bukkit's cancellable EnchantItemEvent, this stub carries only the enchanter, item and
 * enchantments.
 */
package org.bukkit.event.enchantment;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API, which no registry serves: a player enchants an item. */
public class EnchantItemEvent extends Event
{
	private final Player enchanter;
	private final ItemStack item;
	private final Map<Enchantment, Integer> enchantsToAdd;

	public EnchantItemEvent(Player enchanter, ItemStack item, Map<Enchantment, Integer> enchantsToAdd)
	{
		this.enchanter = enchanter;
		this.item = item;
		this.enchantsToAdd = enchantsToAdd;
	}

	public Player getEnchanter() { return enchanter; }

	public ItemStack getItem() { return item; }

	public Map<Enchantment, Integer> getEnchantsToAdd() { return enchantsToAdd; }
}
