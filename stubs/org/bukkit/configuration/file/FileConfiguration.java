/*
 * Keeps leaf values under dotted paths. read flattens nested YAML into those paths, and save
 * rebuilds the nesting, with set values written over copied defaults.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration: values by dotted path with defaults behind them, read
 * from and saved to a file as nested YAML through SnakeYAML.
 */
public class FileConfiguration
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options()
	{
		return options;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	private Object get(String path)
	{
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void load(File file)
	{
		values.clear();
		// A missing file just leaves no values, whereas Bukkit's load throws
		// FileNotFoundException; here read errors come out unchecked.
		if (!file.exists())
		{
			return;
		}
		try (Reader in = Files.newBufferedReader(file.toPath()))
		{
			read("", new Yaml().load(in));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private void read(String path, Object node)
	{
		if (node instanceof Map)
		{
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet())
			{
				read(path + entry.getKey() + ".", entry.getValue());
			}
		}
		else if (!path.isEmpty())
		{
			values.put(path.substring(0, path.length() - 1), node);
		}
	}

	@SuppressWarnings("unchecked")
	public void save(File file)
	{
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if (options.copyDefaults)
		{
			all.putAll(defaults);
		}
		all.putAll(values);
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : all.entrySet())
		{
			String[] keys = entry.getKey().split("\\.");
			Map<String, Object> section = root;
			for (int i = 0; i < keys.length - 1; i++)
			{
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
			}
			section.put(keys[keys.length - 1], entry.getValue());
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header != null && options.copyHeader() ? "# " + options.header.replace("\n", "\n# ") + "\n" : "";
		try
		{
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), header + new Yaml(style).dump(root));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
