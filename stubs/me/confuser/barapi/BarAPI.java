package me.confuser.barapi;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * Stand-in for the BarAPI plug-in: a boss bar shows on a player's screen and is gone
 * after its seconds, unless a newer bar replaced it.
 */
public final class BarAPI
{
	private static final Timer timer = new Timer(true);
	private static final Map<Player, TimerTask> bars = new ConcurrentHashMap<Player, TimerTask>();

	public static void setMessage(Player p, String message, int seconds)
	{
		p.sendMessage("boss bar for " + seconds + " s: " + message);
		TimerTask end = new TimerTask()
		{
			@Override
			public void run()
			{
				if (bars.remove(p, this))
				{
					p.sendMessage("boss bar gone");
				}
			}
		};
		bars.put(p, end);
		timer.schedule(end, seconds * 1000L);
	}
}
