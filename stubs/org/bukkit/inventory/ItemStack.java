package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for a stack of items; its meta is copied in and out, as on a real server.
 */
public class ItemStack
{
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack)
	{
		this(stack.type, stack.amount);
		meta = stack.getItemMeta();
	}

	public ItemMeta getItemMeta()
	{
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = new ItemMeta(meta);
	}

	@Override
	public String toString()
	{
		return amount + " " + type + " " + meta;
	}
}
