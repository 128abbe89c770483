package org.bukkit.enchantments;

/** Stand-in for the Bukkit API, which no registry serves: the enchantments, printed by name. */
public enum Enchantment
{
	PROTECTION, SHARPNESS, SMITE, KNOCKBACK, FIRE_ASPECT, LOOTING, EFFICIENCY, SILK_TOUCH, UNBREAKING, FORTUNE, POWER, INFINITY
}
