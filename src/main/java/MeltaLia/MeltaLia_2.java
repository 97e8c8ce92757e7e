/*
 * Keeps every user-facing string and the lobby point in the plugin config. Enabling seeds defaults
 * for missing keys and saves the file, /vip reload rereads it, and /vip setlobby overwrites the
 * location keys with the operator's position. Lobby receives this instance and so reads the same
 * live config, which means a new lobby point applies to the next /meltalia without a reload.
 */
package MeltaLia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; it registers the join listener and the /meltalia executor and handles /vip
 * itself.
 */
public class MeltaLia_2 extends JavaPlugin implements Listener {

	@Override
 	public void onEnable(){
		
		// Registering is what makes Bukkit deliver join events to Events; without it no greeting
		// is sent.
		getServer().getPluginManager().registerEvents(new Events(this), this);
		
		// Needs a meltalia entry in plugin.yml, because getCommand returns null otherwise and this
		// call throws, aborting onEnable.
		getCommand("meltalia").setExecutor(new Lobby(this));
		
		
		// The file is loaded before defaults are added, so values already saved, such as an
		// earlier lobby point, win over the defaults below.
		reloadConfig();
		getConfig().options().header("Please don't remove this line");
		
		
		getConfig().options();
		
		// addDefault only fills keys absent from the file and never replaces a value the server
		// owner has edited.
		getConfig().addDefault("MeltaLia.HelpPage.HelpHeader", "§7#---- §7[§eMeltaLia§7] §7----#");
        getConfig().addDefault("MeltaLia.HelpPage.HelpMessage1", "§7- §e/vip : §7To view the MeltaLia Help Page. §cFor all Users");
        getConfig().addDefault("MeltaLia.HelpPage.HelpMessage2", "§7- §e/meltalia : §7For teleportation to MeltaLia. §cPermission : meltalia.use");
        getConfig().addDefault("MeltaLia.HelpPage.HelpMessage3", "§7- §e/vip reload : §7Reloads the MeltaLia config.yml. §cOnly OP");
        getConfig().addDefault("MeltaLia.HelpPage.HelpMessage4", "§7- §e/vip setlobby : §7Sets the position of the MeltaLia. §cOnly OP");
		
		
		getConfig().options().copyHeader();
		getConfig().addDefault("MeltaLia.PluginMessages.Prefix", "§7[§eMeltaLia§7] ");
		getConfig().addDefault("MeltaLia.PluginMessages.Reload", "§6Successfully reloadet Plugin§7!");
		getConfig().addDefault("MeltaLia.PluginMessages.Console", "§4This command can not be executed in the console!");
		getConfig().options().copyHeader();
		
		getConfig().addDefault("MeltaLia.Permissions.NoPermissionsSet", "§4You don't have Permissions to set the MeltaLia!");
		getConfig().addDefault("MeltaLia.Permissions.NoPermissionsReload", "§4You don't have Permissions to reload this Plugin!");
		getConfig().addDefault("MeltaLia.Permissions.NoPermissionsLobby", "§cYou don't have Permissions for the MeltaLia. Please buy VIP§7!");
		getConfig().options().copyHeader();
		
		
		getConfig().addDefault("MeltaLia.Messages.NameColor", "§7 ");
		getConfig().addDefault("MeltaLia.Messages.Welcome", "§6Welcome to the MeltaLia§7.");
		getConfig().addDefault("MeltaLia.Messages.BossBarWelcome", "§6Welcome to the MeltaLia§7.");
		getConfig().addDefault("MeltaLia.Messages.SetLobby", "§6MeltaLia was set at your Position§7!");
		getConfig().options().copyHeader();
		
		
		getConfig().addDefault("MeltaLia.Item.Lore", "§7Welcome to the MeltaLia.");
		getConfig().addDefault("MeltaLia.Item.Name", "§6Welcome to the MeltaLia§7.");
		getConfig().options().copyHeader();
		
		
		// These placeholders must be replaced by /vip setlobby before /meltalia teleports anywhere
		// useful.
		getConfig().addDefault("MeltaLia.Location.World", "world");
        // These three defaults are strings, not numbers, so they count as present but give no
        // usable coordinate.
        getConfig().addDefault("MeltaLia.Location.X", "x");
        getConfig().addDefault("MeltaLia.Location.Y", "y");
        getConfig().addDefault("MeltaLia.Location.Z", "z");
		// copyDefaults(true) copies the missing defaults in as real values so that saveConfig
		// writes them into config.yml; without it they would live in memory only.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		
		
		System.out.println("§7[§eMeltaLia§7] §6Successfully reloadet Plugin§7!");
		
 	}
	/**
	 * Bukkit routes /vip here because no separate executor is set for it and JavaPlugin is the
	 * default executor for its own commands.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
	
		 // Only setlobby needs a player; the help and reload branches reply through sender, so
		 // they also work from the console.
		 Player p = null;
		 
		 
		 if (sender instanceof Player)
		 {
			 p = (Player) sender;
			
		 }
		
		 
		if(cmd.getName().equalsIgnoreCase("vip") )
		 {
	    	
		    	// Any sender, player or console, gets the help page when no argument is given.
		    	if (args.length == 0)
		    	{
		    		sender.sendMessage(getConfig().getString("MeltaLia.HelpPage.HelpHeader"));
		    		sender.sendMessage(getConfig().getString("MeltaLia.HelpPage.HelpMessage1"));
		    		sender.sendMessage(getConfig().getString("MeltaLia.HelpPage.HelpMessage2"));
		    		sender.sendMessage(getConfig().getString("MeltaLia.HelpPage.HelpMessage3"));
		    		sender.sendMessage(getConfig().getString("MeltaLia.HelpPage.HelpMessage4"));
		    		
		    		return true;
		    	}
		    	
				    // Only args[0] is examined, case-insensitively, and any further arguments are
				    // ignored.
				    if(args[0].equalsIgnoreCase("reload"))
				    {
				    	// Reload is gated on operator status rather than on a permission node.
				    	if (sender.isOp())
				 		    { 
				    		// Rereads config.yml from disk so hand edits take effect, and the
				    		// reply below already uses the reloaded text.
				    		reloadConfig();
				    	    sender.sendMessage(getConfig().getString("MeltaLia.PluginMessages.Prefix")+getConfig().getString("MeltaLia.PluginMessages.Reload"));
						    return true;
				 		    }
				 		else
				 		{
				 		    	sender.sendMessage(getConfig().getString("MeltaLia.PluginMessages.Prefix")+getConfig().getString("MeltaLia.Permissions.NoPermissionsReload"));
				 			    return true;
				 		}
				    }
			    
				    else if(args[0].equalsIgnoreCase("setlobby")){
				    	if (p != null)
				    	{
				    		if (p.isOp())
				    		{
				    			
				    			// This is the live config object that Lobby also reads, so the new
				    			// point is used by the next /meltalia.
				    			FileConfiguration cfg = getConfig();
				    			 
				    			 
				    			 // Only the world name and x, y, z are stored, with yaw and pitch
				    			 // dropped; standing at 100.5, 64.0, -20.3 saves those exact
				    			 // doubles, and the teleport lands there facing yaw 0.
				    			 String n = p.getWorld().getName();
				    	         double x = p.getLocation().getX();
				    	         double y = p.getLocation().getY();
				    	         double z = p.getLocation().getZ();
				    	         
				    			 cfg.set("MeltaLia.Location.World", n);
				    	         cfg.set("MeltaLia.Location.X", x);
				    	         cfg.set("MeltaLia.Location.Y", y);
				    	         cfg.set("MeltaLia.Location.Z", z);
				    	         // Saving at once lets the point survive a restart.
				    	         saveConfig();
				    			
				    			// Blank lines push older chat out of view
				    			p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
			                    p.sendMessage("                                                           ");
				    			
				    			
				    			p.sendMessage(getConfig().getString("MeltaLia.PluginMessages.Prefix")+getConfig().getString("MeltaLia.Messages.SetLobby"));
							    return true;
				    		}
				    		else
				    		{
				    			// Non-operator players get the refusal and the stored location
				    			// stays unchanged.
				    			p.sendMessage(getConfig().getString("MeltaLia.PluginMessages.Prefix")+getConfig().getString("MeltaLia.Permissions.NoPermissionsSet"));
						 	   return true;
				    		}
				    	}		 	
				    	else
				    	{
				 		    // The console has no position to store, so it gets only the console
				 		    // message.
				 		    sender.sendMessage(getConfig().getString("MeltaLia.PluginMessages.Prefix")+getConfig().getString("MeltaLia.PluginMessages.Console"));
						    return true;
				    	}
				 	
				    }
	
		}
		// Reached for other command names and for /vip with an unknown first argument, since the
		// reload/setlobby chain has no final else; returning false makes Bukkit show the usage
		// text.
		return false;
	}			
}
