package org.bukkit.entity;

/** Stand-in for the Bukkit API, which no registry serves: the kinds of entity and their display names. */
public enum EntityType
{
	PLAYER("Player"), DROPPED_ITEM("Item"), ZOMBIE("Zombie"), SKELETON("Skeleton"), CREEPER("Creeper"), SPIDER("Spider"),
	PIG("Pig"), COW("Cow"), SHEEP("Sheep");

	private final String name;

	EntityType(String name) { this.name = name; }

	public String getName() { return name; }
}
