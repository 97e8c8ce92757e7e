/*
 * Holds a display name and a lore list; toString prints both.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an item's display name and lore.
 */
public class ItemMeta
{
	private String displayName;
	private List<String> lore;

	public ItemMeta()
	{
	}

	public ItemMeta(ItemMeta meta)
	{
		displayName = meta.displayName;
		lore = meta.lore;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setLore(List<String> lore)
	{
		this.lore = new ArrayList<String>(lore);
	}

	@Override
	public String toString()
	{
		return "named " + displayName + " with lore " + lore;
	}
}
