package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/** Stand-in for the Bukkit API, which no registry serves: a stack of items with its damage value and enchantments. */
public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<Enchantment, Integer> enchantments;

	public ItemStack(Material type, int amount, short durability, Map<Enchantment, Integer> enchantments)
	{
		this.type = type;
		this.amount = amount;
		this.durability = durability;
		this.enchantments = enchantments;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public short getDurability() { return durability; }

	public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
}
