package org.bukkit.command;

/**
 * Stand-in for what runs a command; false makes the server send the usage.
 */
public interface CommandExecutor
{
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
