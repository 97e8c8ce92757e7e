package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for an online player: a sender with a position, permissions and an inventory. A
 * teleport and an item set in a slot show on the player's screen.
 */
public class Player extends CommandSender
{
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;

	public Player(String name, Location location, boolean op, String... permissions)
	{
		super(name, op);
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String permission)
	{
		return isOp() || permissions.contains(permission);
	}

	/**
	 * Bukkit's teleport returns whether it worked; this one is void and always moves.
	 */
	public void teleport(Location location)
	{
		this.location = location;
		sendMessage("teleported to " + location);
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}
}
