package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API, which no registry serves: a player dropped an item. */
public class PlayerDropItemEvent extends PlayerEvent
{
	private final Item itemDrop;

	public PlayerDropItemEvent(Player player, Item itemDrop)
	{
		super(player);
		this.itemDrop = itemDrop;
	}

	public Item getItemDrop() { return itemDrop; }
}
