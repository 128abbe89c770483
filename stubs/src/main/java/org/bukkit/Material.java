package org.bukkit;

/** Stand-in for the Bukkit API, which no registry serves: block and item types with their numeric ids. */
public enum Material
{
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), LOG(17), TNT(46), CHEST(54),
	DIAMOND(264), IRON_SWORD(267), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }
}
