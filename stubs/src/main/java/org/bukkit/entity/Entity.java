package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for the Bukkit API, which no registry serves: anything with a type and a place in a world. */
public class Entity
{
	private final EntityType type;
	private Location location;

	public Entity(EntityType type, Location location)
	{
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	public void teleport(Location location) { this.location = location; }
}
