package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for the Bukkit API, which no registry serves: an entity that can be killed, by a player or by nothing. */
public class LivingEntity extends Entity
{
	private Player killer;

	public LivingEntity(EntityType type, Location location) { super(type, location); }

	public Player getKiller() { return killer; }

	public void setKiller(Player killer) { this.killer = killer; }
}
