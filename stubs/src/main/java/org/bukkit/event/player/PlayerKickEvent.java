package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API, which no registry serves: a player is kicked. */
public class PlayerKickEvent extends PlayerEvent
{
	private final String reason;

	public PlayerKickEvent(Player player, String reason)
	{
		super(player);
		this.reason = reason;
	}

	public String getReason() { return reason; }
}
