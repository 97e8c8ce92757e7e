package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * Stand-in for a player's inventory: an item set in a slot shows on the player's screen.
 */
public class PlayerInventory
{
	private final Player owner;

	public PlayerInventory(Player owner)
	{
		this.owner = owner;
	}

	public void setItem(int slot, ItemStack item)
	{
		owner.sendMessage("slot " + slot + ": " + item);
	}
}
