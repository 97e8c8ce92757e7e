package org.bukkit;

/**
 * Stand-in for the item types; only the one MeltaLia hands out.
 */
public enum Material
{
	PAPER
}
