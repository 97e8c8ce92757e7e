package org.bukkit.event;

/**
 * Stand-in for the mark of a class whose @EventHandler methods receive events.
 */
public interface Listener
{
}
