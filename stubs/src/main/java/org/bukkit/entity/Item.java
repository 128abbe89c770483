package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API, which no registry serves: an item stack lying in a world. */
public class Item extends Entity
{
	private final ItemStack itemStack;

	public Item(ItemStack itemStack, Location location)
	{
		super(EntityType.DROPPED_ITEM, location);
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() { return itemStack; }
}
