package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API, which no registry serves: a player left the server. */
public class PlayerQuitEvent extends PlayerEvent
{
	public PlayerQuitEvent(Player player) { super(player); }
}
