package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API, which no registry serves: a player died; listeners of EntityDeathEvent receive it too. */
public class PlayerDeathEvent extends EntityDeathEvent
{
	private final String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage)
	{
		super(player);
		this.deathMessage = deathMessage;
	}

	public Player getEntity() { return (Player) super.getEntity(); }

	public String getDeathMessage() { return deathMessage; }
}
