package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API, which no registry serves: a plug-in's name, main class, version and author, read from its plugin.yml. */
public class PluginDescriptionFile
{
	private final String name;
	private final String main;
	private final String version;
	private final List<String> authors = new ArrayList<String>();

	public PluginDescriptionFile(InputStream pluginYml)
	{
		Map<String, Object> values = new Yaml().load(pluginYml);
		name = String.valueOf(values.get("name"));
		main = String.valueOf(values.get("main"));
		version = String.valueOf(values.get("version"));
		if (values.get("author") != null)
		{
			authors.add(values.get("author").toString());
		}
	}

	public String getName() { return name; }

	public String getMain() { return main; }

	public String getVersion() { return version; }

	public List<String> getAuthors() { return authors; }
}
