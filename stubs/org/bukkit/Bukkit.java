package org.bukkit;

/**
 * Stand-in for the Bukkit API's entry point: it hands out the one stand-in server.
 */
public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}
}
