package org.bukkit.command;

/**
 * Stand-in for a command that a plug-in names in its plugin.yml. Its executor is the owning
 * plug-in until another is set.
 */
public class PluginCommand extends Command
{
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, CommandExecutor owner)
	{
		super(name);
		this.usage = usage;
		executor = owner;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args)
	{
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done)
		{
			// Bukkit swaps <command> for the label and skips an empty usage; here the usage is
			// sent as written.
			sender.sendMessage(usage);
		}
		return done;
	}
}
