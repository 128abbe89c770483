package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/** Stand-in for the Bukkit API, which no registry serves: a block with its type, data value and position. */
public class Block
{
	private final Material type;
	private final byte data;
	private final World world;
	private final int x, y, z;

	public Block(Material type, byte data, World world, int x, int y, int z)
	{
		this.type = type;
		this.data = data;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return type; }

	public byte getData() { return data; }

	public World getWorld() { return world; }

	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }
}
