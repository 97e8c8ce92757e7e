/*
 * Each test builds a fresh server over a temporary plugins folder and a newly enabled MeltaLia_2,
 * then drives it through joins and command executions and compares what each sender's screen
 * collected. Expected text is mostly assembled from the plugin's own config values, so the tests
 * follow its defaults instead of repeating them. The server has to exist before the plugin is
 * constructed, because the plugin's constructor asks Bukkit for the server to find its config
 * file.
 */
package MeltaLia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs MeltaLia's jobs on the stand-in server, enabled and joined as its start does.
 */
class MeltaLiaTest
{
	@TempDir
	File folder;
	Server server;
	MeltaLia_2 plugin;

	@BeforeEach
	void enable()
	{
		server = new Server(folder);
		plugin = new MeltaLia_2();
		plugin.onEnable();
	}

	String cfg(String key)
	{
		// A key that is neither set nor defaulted gives null, which prints as "null" when
		// concatenated.
		return plugin.getConfig().getString("MeltaLia." + key);
	}

	String prefixed(String key)
	{
		return cfg("PluginMessages.Prefix") + cfg(key);
	}

	List<String> blanksThen(String... lines)
	{
		// Eight lines of 59 spaces lead every successful setlobby and meltalia reply; the list
		// stays mutable so a caller can insert lines before them.
		List<String> all = new ArrayList<String>(Collections.nCopies(8, " ".repeat(59)));
		all.addAll(List.of(lines));
		return all;
	}

	Player join(String name, boolean op, String... permissions) throws Exception
	{
		Player p = new Player(name, new Location(server.getWorld("world_nether"), 1.5, 64, -3), op, permissions);
		server.join(p);
		// Drops the join greeting so callers see only later output.
		p.screen.clear();
		return p;
	}

	List<String> run(CommandSender sender, String label, String... args)
	{
		// The returned list is the sender's live screen, cleared here so it holds only this
		// command's output.
		sender.screen.clear();
		plugin.getCommand(label).execute(sender, label, args);
		return sender.screen;
	}

	@Test
	void enableSavesEveryDefaultKeepsSavedValuesAndPrintsStartup() throws Exception
	{
		Path config = folder.toPath().resolve("MeltaLia/config.yml");
		String saved = Files.readString(config);
		assertTrue(saved.startsWith("# Please don't remove this line\nMeltaLia:\n"));
		Map<String, Map<String, Map<?, ?>>> yml = new Yaml().load(saved);
		assertEquals("[HelpPage, PluginMessages, Permissions, Messages, Item, Location]", yml.get("MeltaLia").keySet().toString());
		// Section sizes 5, 3, 3, 4, 2 and 4 make 21 saved keys, in insertion order because save
		// nests them into LinkedHashMaps.
		assertEquals(List.of(5, 3, 3, 4, 2, 4), yml.get("MeltaLia").values().stream().map(Map::size).toList());

		// Keeps one user value and drops the rest, so the next enable must keep Hi and write the
		// missing defaults back.
		Files.writeString(config, "MeltaLia:\n  Messages:\n    Welcome: Hi\n");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		plugin = new MeltaLia_2();
		plugin.onEnable();
		// Restored before asserting so assertion output goes to the real console.
		System.setOut(out);
		assertEquals("§7[§eMeltaLia§7] §6Successfully reloadet Plugin§7!\n", printed.toString());
		assertEquals("Hi", cfg("Messages.Welcome"));
		assertTrue(Files.readString(config).contains("HelpHeader:"));
	}

	@Test
	void everyJoiningPlayerIsGreeted() throws Exception
	{
		for (Player p : List.of(new Player("op", null, true), new Player("guest", null, false)))
		{
			server.join(p);
			assertEquals(List.of("§7[§eMeltaLia§7] §6MeltaLia was programmed by exampledev!"), p.screen);
		}
	}

	@Test
	void vipShowsTheHelpPageToAnySender() throws Exception
	{
		List<String> help = List.of(cfg("HelpPage.HelpHeader"), cfg("HelpPage.HelpMessage1"), cfg("HelpPage.HelpMessage2"), cfg("HelpPage.HelpMessage3"), cfg("HelpPage.HelpMessage4"));
		assertEquals(help, run(join("guest", false), "vip"));
		assertEquals(help, run(server.getConsoleSender(), "vip"));
	}

	@Test
	void reloadByAnOpRereadsTheFile() throws Exception
	{
		for (CommandSender op : List.of(join("admin", true), server.getConsoleSender()))
		{
			// The file now holds only this Reload text, so the reply proves a reread, while its
			// prefix still comes from the defaults.
			Files.writeString(folder.toPath().resolve("MeltaLia/config.yml"), "MeltaLia:\n  PluginMessages:\n    Reload: By " + op.getName() + "\n");
			assertEquals(List.of("§7[§eMeltaLia§7] By " + op.getName()), run(op, "vip", "reload"));
		}
	}

	@Test
	void setlobbySavesTheOpsPositionForMeltalia() throws Exception
	{
		Player admin = join("admin", true);
		assertEquals(blanksThen(prefixed("Messages.SetLobby")), run(admin, "vip", "setlobby"));
		// Rereading the file drops any unsaved value, so the teleport shows setlobby saved the
		// join position; doubles print as 64.0.
		plugin.reloadConfig();
		assertEquals("teleported to world_nether 1.5 64.0 -3.0", run(admin, "meltalia").get(0));
	}

	@Test
	void meltaliaTeleportsGivesThePaperAndWelcomes() throws Exception
	{
		Player vip = join("vip", false, "meltalia.use");
		Player other = join("other", false);
		String bar = "boss bar for 5 s: " + prefixed("Messages.BossBarWelcome") + cfg("Messages.NameColor") + "vip";
		List<String> expected = blanksThen("slot 4: 1 PAPER named " + cfg("Item.Name") + " with lore [" + cfg("Item.Lore") + "]", prefixed("Messages.Welcome") + cfg("Messages.NameColor") + "vip", bar);
		// The teleport to the default Location values, world 0 0 0, comes before the blank lines.
		expected.add(0, "teleported to world 0.0 0.0 0.0");
		assertEquals(expected, run(vip, "meltalia"));
		// The welcome and the bar go only to the sender.
		assertEquals(List.of(), other.screen);
	}

	@Test
	void refusalsAndUsage() throws Exception
	{
		Player guest = join("guest", false);
		CommandSender console = server.getConsoleSender();
		// Refusals carry no blank lines, only the prefix and the permission text.
		assertEquals(List.of(prefixed("Permissions.NoPermissionsReload")), run(guest, "vip", "reload"));
		assertEquals(List.of(prefixed("Permissions.NoPermissionsSet")), run(guest, "vip", "setlobby"));
		assertEquals(List.of(prefixed("Permissions.NoPermissionsLobby")), run(guest, "meltalia"));
		assertEquals(List.of(prefixed("PluginMessages.Console")), run(console, "vip", "setlobby"));
		assertEquals(List.of(prefixed("PluginMessages.Console")), run(console, "meltalia"));
		// Any other subcommand yields only the usage line.
		assertEquals(List.of("/vip [reload|setlobby]"), run(guest, "vip", "foo"));
		// The refused setlobby left the default lobby world.
		assertEquals("world", cfg("Location.World"));
	}
}
