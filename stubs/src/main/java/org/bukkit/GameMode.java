package org.bukkit;

/** Stand-in for the Bukkit API, which no registry serves: the game modes and their numeric values. */
public enum GameMode
{
	SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

	private final int value;

	GameMode(int value) { this.value = value; }

	public int getValue() { return value; }
}
