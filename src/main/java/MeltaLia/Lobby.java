/*
 * Runs /meltalia: a player holding meltalia.use is teleported to the lobby point saved in config,
 * gets chat pushed up, receives a named paper item and sees a welcome both in chat and on a boss
 * bar for 5 seconds via BarAPI. The location, item text and messages are all read from the config
 * that MeltaLia_2 seeds with defaults and that /vip setlobby overwrites, so the target is whatever
 * was last stored there.
 */
package MeltaLia;

import java.util.ArrayList;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Lobby implements CommandExecutor {
    
	 private MeltaLia_2 plugin;
	 
	 public Lobby(MeltaLia_2 plugin)
	 {
		 this.plugin = plugin;
	 }
 
 	/**
 	 * Handles /meltalia; only players with meltalia.use are teleported, console senders get the
 	 * console message.
 	 */
 	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
 		
 		 // Stays null for console or command-block senders, which sends them into the
 		 // console-message branch below.
 		 Player p = null;
 		 
 		 if (sender instanceof Player)
 		 {
 			 p = (Player) sender;
 		 }
 		 
 		 // The name check means this executor ignores any other command routed to it.
 		 if(cmd.getName().equalsIgnoreCase("meltalia"))
 		 {
 			 if (p != null)
 			 {
 				 if (p.hasPermission("meltalia.use"))
 				 {
	                // Until /vip setlobby runs, X, Y and Z hold the seeded strings x, y and z,
	                // which getDouble reads as 0, so the target is 0, 0, 0 in the default world.
	                String worldname = plugin.getConfig().getString("MeltaLia.Location.World");
		            World w = Bukkit.getServer().getWorld(worldname);
		         	double x = (plugin.getConfig().getDouble("MeltaLia.Location.X"));
		         	double y = (plugin.getConfig().getDouble("MeltaLia.Location.Y"));
		         	double z = (plugin.getConfig().getDouble("MeltaLia.Location.Z"));
		         	
	                // No yaw or pitch is passed, so both are 0 and the player faces a fixed
	                // direction after teleporting.
	                Location loc = new Location(w, x, y, z);
	                
	                p.teleport(loc);
	                
                    // Blank lines push older chat out of view
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
                    p.sendMessage("                                                           ");
					
					// A single paper whose display name and one lore line both come from config.
					ItemStack paper = new ItemStack(Material.PAPER, 1);
			        ItemMeta meta = paper.getItemMeta();
              
                    meta.setDisplayName(plugin.getConfig().getString("MeltaLia.Item.Name"));
        	        paper.setItemMeta(meta);
     
                    ArrayList<String> lore = new ArrayList<String>();
            
                    lore.add(plugin.getConfig().getString("MeltaLia.Item.Lore"));
        
                    meta.setLore(lore);
     
                    // Applied again so that the stored item carries the lore as well as the name.
                    paper.setItemMeta(meta);

        
                    // Overwrites whatever sits at inventory index 4, the middle hotbar slot, with
                    // a copy of the built stack.
                    p.getInventory().setItem(4, new ItemStack(paper));

                    // With the defaults this reads as prefix, then the welcome text, then "§7 ",
                    // then the name, e.g. "§7[§eMeltaLia§7] §6Welcome to the MeltaLia§7.§7 Steve".
                    p.sendMessage(plugin.getConfig().getString("MeltaLia.PluginMessages.Prefix")+plugin.getConfig().getString("MeltaLia.Messages.Welcome")+plugin.getConfig().getString("MeltaLia.Messages.NameColor")+p.getName());
	                BarAPI.setMessage(p, plugin.getConfig().getString("MeltaLia.PluginMessages.Prefix")+plugin.getConfig().getString("MeltaLia.Messages.BossBarWelcome")+plugin.getConfig().getString("MeltaLia.Messages.NameColor")+p.getName(), 5);
	              
	              return true;
                 }
 				 else
 				 {
 					// Players without meltalia.use get only this refusal and no teleport or item;
 					// returning true still keeps Bukkit from printing usage.
 					p.sendMessage(plugin.getConfig().getString("MeltaLia.PluginMessages.Prefix")+plugin.getConfig().getString("MeltaLia.Permissions.NoPermissionsLobby"));
 				 }
 			    
	 		  return true;
 			}
	 		else
	 		{
	 			// Non-player senders have nothing to teleport, so they get only the console
	 			// message.
	 			sender.sendMessage(plugin.getConfig().getString("MeltaLia.PluginMessages.Prefix")+plugin.getConfig().getString("MeltaLia.PluginMessages.Console"));
	 		    return true;
	 		}
 		 } 			
	    // Reached only for commands other than meltalia, since every branch above returns true.
	    return false;  	
    }
}
