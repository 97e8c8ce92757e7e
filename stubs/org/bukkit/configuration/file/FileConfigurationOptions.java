package org.bukkit.configuration.file;

/**
 * Stand-in for the options of a configuration file: its header and whether defaults are saved.
 */
public class FileConfigurationOptions
{
	String header;
	boolean copyDefaults;

	public FileConfigurationOptions header(String header)
	{
		this.header = header;
		return this;
	}

	public boolean copyHeader()
	{
		return true;
	}

	public FileConfigurationOptions copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}
}
