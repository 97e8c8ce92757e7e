package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for whoever sends commands, a player or the console. What it is sent is printed as
 * [name] text and kept on its screen, in order.
 */
public class CommandSender
{
	public final List<String> screen = new CopyOnWriteArrayList<String>();
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	public boolean isOp()
	{
		return op;
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
		screen.add(message);
	}
}
