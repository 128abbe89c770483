package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API, which no registry serves: a plug-in's config.yml as nested YAML maps, read and written by SnakeYAML. A path such as
 * "Config.Logs.Chat" names a key in nested sections. A path that the file does not set reads its
 * default; with copyDefaults(true), save writes those defaults into the file too.
 */
public class FileConfiguration
{
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	public FileConfiguration(File file)
	{
		if (file.exists())
		{
			try (Reader reader = new FileReader(file))
			{
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null)
				{
					values = loaded;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	/** The options are kept on the configuration itself. */
	public FileConfiguration options() { return this; }

	public FileConfiguration copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public void save(File file) throws IOException
	{
		if (copyDefaults)
		{
			for (Map.Entry<String, Object> entry : defaults.entrySet())
			{
				if (find(entry.getKey()) == null)
				{
					set(entry.getKey(), entry.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file))
		{
			new Yaml(options).dump(values, writer);
		}
	}

	private Object get(String path)
	{
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	private Object find(String path)
	{
		Object node = values;
		for (String key : path.split("\\."))
		{
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++)
		{
			if (!(section.get(keys[i]) instanceof Map))
			{
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}
}
