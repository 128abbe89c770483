package org.bukkit;

/** Stand-in for the Bukkit API, which no registry serves: a colour code put before console text. */
public enum ChatColor
{
	RED('c');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00A7" + code; }
}
