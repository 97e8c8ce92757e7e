/*
 * Reads plugin.yml at construction for its commands and config path.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a plug-in's base class: it reads its plugin.yml for its name and commands, and
 * keeps its config in plugins/<name>/config.yml.
 */
public class JavaPlugin implements CommandExecutor
{
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final FileConfiguration config = new FileConfiguration();
	private final File configFile;

	@SuppressWarnings("unchecked")
	public JavaPlugin()
	{
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		configFile = new File(new File(getServer().getPluginsFolder(), (String) description.get("name")), "config.yml");
		Map<String, Map<String, String>> named = (Map<String, Map<String, String>>) description.get("commands");
		for (String name : named.keySet())
		{
			commands.put(name, new PluginCommand(name, named.get(name).get("usage"), this));
		}
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void reloadConfig()
	{
		// Loads into the same object, so added defaults stay; Bukkit's version builds a new
		// config, defaulted only from the jar's config.yml.
		config.load(configFile);
	}

	public void saveConfig()
	{
		config.save(configFile);
	}
}
