package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API, which no registry serves: holds the @EventHandler methods of the registered listeners and calls each one whose
 * parameter type the fired event is an instance of. Only one plug-in is loaded, so the plug-in
 * a listener belongs to is not kept.
 */
public class PluginManager
{
	private final List<Entry<Listener, Method>> handlers = new ArrayList<Entry<Listener, Method>>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class))
			{
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	public void callEvent(Event event)
	{
		for (Entry<Listener, Method> handler : handlers)
		{
			if (handler.getValue().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handler.getValue().invoke(handler.getKey(), event);
				}
				catch (Exception e)
				{
					// a failing handler is reported and the others still run
					e.printStackTrace();
				}
			}
		}
	}
}
