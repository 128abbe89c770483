package org.bukkit.event;

/** Stand-in for the Bukkit API, which no registry serves: the base of every event that the PluginManager hands to listeners. */
public abstract class Event
{
}
