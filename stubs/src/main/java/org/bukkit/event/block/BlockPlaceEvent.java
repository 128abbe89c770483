package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API, which no registry serves: a player placed a block. */
public class BlockPlaceEvent extends BlockEvent
{
	public BlockPlaceEvent(Block block, Player player) { super(block, player); }
}
