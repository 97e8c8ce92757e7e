/*
 * Building a server makes it the one Bukkit hands out. main then builds the plug-in, enables it
 * and passes each standard-input line either to join or to a command's execute.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server that runs the Bukkit API: worlds, online players, the console
 * and the plug-in manager. Its main loads the plug-in that plugin.yml names, enables it and reads
 * lines from standard input:
 *   join <name> <world> <x> <y> <z> [op] [<permission>...]
 *   <name> /<command> [<args>...]
 *   /<command> [<args>...]
 */
public class Server
{
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final File pluginsFolder;

	public Server(File pluginsFolder)
	{
		this.pluginsFolder = pluginsFolder;
		for (String name : new String[] {"world", "world_nether", "world_the_end"})
		{
			worlds.put(name, new World(name));
		}
		// Each new Server replaces the previous one, whereas Bukkit's own setServer refuses a
		// second server.
		Bukkit.server = this;
	}

	public World getWorld(String name)
	{
		return worlds.get(name);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	public File getPluginsFolder()
	{
		return pluginsFolder;
	}

	public void join(Player player) throws ReflectiveOperationException
	{
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"));
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			String[] words = line.trim().split(" +");
			if (words[0].equals("join"))
			{
				boolean op = words.length > 6 && words[6].equals("op");
				Location location = new Location(server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
				server.join(new Player(words[1], location, op, Arrays.copyOfRange(words, op ? 7 : 6, words.length)));
			}
			else if (!words[0].isEmpty())
			{
				int at = words[0].startsWith("/") ? 0 : 1;
				CommandSender sender = at == 0 ? server.console : server.players.stream().filter(p -> p.getName().equals(words[0])).findFirst().get();
				String label = words[at].substring(1);
				PluginCommand command = plugin.getCommand(label);
				if (command == null)
				{
					sender.sendMessage("Unknown command /" + label + ": plugin.yml doesn't name it.");
				}
				else
				{
					command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
				}
			}
		}
	}
}
