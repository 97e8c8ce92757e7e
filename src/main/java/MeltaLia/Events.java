/*
 * Greets each player as they join with a fixed chat line in the plugin's colour style.
 */
package MeltaLia;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {

MeltaLia_2 plugin;

         
         public Events(MeltaLia_2 plugin)
         {
             this.plugin = plugin;
         }
    
         
         
    /**
     * Bukkit calls this for every join only because MeltaLia_2.onEnable registers an instance with
     * the plugin manager.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        p.sendMessage("§7[§eMeltaLia§7] §6MeltaLia was programmed by exampledev!");
    }
}
