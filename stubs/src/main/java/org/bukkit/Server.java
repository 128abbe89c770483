package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API's Server and for the server program that loads a plug-in, which no
 * registry serves. It reads plugin.yml from the class path, creates the main class it names with
 * <plugins folder>/<name>/ as data folder (the plugins folder is the first argument, "plugins" if
 * none) and enables it. Then it reads one player action a line from standard input and fires the
 * event a real server would; "stop" or the end of input disables the plug-in. The actions:
 * join NAME IP, perm NAME NODE, move NAME X Y Z, chat NAME TEXT, cmd NAME /TEXT,
 * break|place NAME MATERIAL DATA X Y Z, drop|pickup NAME AMOUNT MATERIAL DAMAGE [ENCHANTMENT:LEVEL...],
 * enchant NAME MATERIAL ENCHANTMENT:LEVEL..., gamemode NAME MODE, world NAME WORLD,
 * kill KILLER|- ENTITYTYPE, die NAME KILLER|- MESSAGE, kick NAME REASON, quit NAME, stop.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		server.load(new File(args.length > 0 ? args[0] : "plugins"));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public void load(File pluginsFolder) throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public void run(BufferedReader input) throws IOException
	{
		String line;
		while ((line = input.readLine()) != null && !(line = line.trim()).equals("stop"))
		{
			try
			{
				fire(line, line.split(" +"));
			}
			catch (IndexOutOfBoundsException e)
			{
				System.out.println("[Server] Skipped, fields are missing: " + line);
			}
			catch (IllegalArgumentException e)
			{
				System.out.println("[Server] Skipped, " + e.getMessage() + ": " + line);
			}
		}
		plugin.onDisable();
	}

	private void fire(String line, String[] words)
	{
		switch (words[0])
		{
		case "join":
			Player joined = new Player(words[1], new InetSocketAddress(words[2], 25565), spawn("world"));
			players.put(words[1], joined);
			pluginManager.callEvent(new PlayerJoinEvent(joined));
			break;
		case "perm":
			player(words[1]).addPermission(words[2]);
			break;
		case "move":
			Player mover = player(words[1]);
			mover.teleport(new Location(mover.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			break;
		case "chat":
			pluginManager.callEvent(new PlayerChatEvent(player(words[1]), text(line, 2)));
			break;
		case "cmd":
			pluginManager.callEvent(new PlayerCommandPreprocessEvent(player(words[1]), text(line, 2)));
			break;
		case "break":
		case "place":
			Player builder = player(words[1]);
			Block block = new Block(Material.valueOf(words[2]), Byte.parseByte(words[3]), builder.getWorld(), Integer.parseInt(words[4]), Integer.parseInt(words[5]), Integer.parseInt(words[6]));
			pluginManager.callEvent(words[0].equals("break") ? new BlockBreakEvent(block, builder) : new BlockPlaceEvent(block, builder));
			break;
		case "drop":
		case "pickup":
			Player holder = player(words[1]);
			Item item = new Item(new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[2]), Short.parseShort(words[4]), enchantments(words, 5)), holder.getLocation());
			pluginManager.callEvent(words[0].equals("drop") ? new PlayerDropItemEvent(holder, item) : new PlayerPickupItemEvent(holder, item));
			break;
		case "enchant":
			ItemStack enchanted = new ItemStack(Material.valueOf(words[2]), 1, (short) 0, new HashMap<Enchantment, Integer>());
			pluginManager.callEvent(new EnchantItemEvent(player(words[1]), enchanted, enchantments(words, 3)));
			break;
		case "gamemode":
			pluginManager.callEvent(new PlayerGameModeChangeEvent(player(words[1]), GameMode.valueOf(words[2])));
			break;
		case "world":
			Player traveller = player(words[1]);
			World from = traveller.getWorld();
			traveller.teleport(spawn(words[2]));
			pluginManager.callEvent(new PlayerChangedWorldEvent(traveller, from));
			break;
		case "kill":
			LivingEntity victim = new LivingEntity(EntityType.valueOf(words[2]), spawn("world"));
			victim.setKiller(killer(words[1]));
			pluginManager.callEvent(new EntityDeathEvent(victim));
			break;
		case "die":
			Player dead = player(words[1]);
			dead.setKiller(killer(words[2]));
			pluginManager.callEvent(new PlayerDeathEvent(dead, words[1] + " " + text(line, 3)));
			break;
		case "kick":
			Player kicked = player(words[1]);
			pluginManager.callEvent(new PlayerKickEvent(kicked, text(line, 2)));
			kicked.setOnline(false);
			break;
		case "quit":
			Player leaving = player(words[1]);
			pluginManager.callEvent(new PlayerQuitEvent(leaving));
			leaving.setOnline(false);
			break;
		default:
			throw new IllegalArgumentException("unknown action " + words[0]);
		}
	}

	/** The line after its first words, e.g. the message of "chat NAME MESSAGE" after 2. */
	private static String text(String line, int words)
	{
		return line.split(" +", words + 1)[words];
	}

	/** ENCHANTMENT:LEVEL pairs from the given word on. */
	private static Map<Enchantment, Integer> enchantments(String[] words, int from)
	{
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
		for (int i = from; i < words.length; i++)
		{
			String[] pair = words[i].split(":");
			enchantments.put(Enchantment.valueOf(pair[0]), Integer.parseInt(pair[1]));
		}
		return enchantments;
	}

	private Player player(String name)
	{
		if (!players.containsKey(name))
		{
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return players.get(name);
	}

	private Player killer(String name)
	{
		return name.equals("-") ? null : player(name);
	}

	/** The spawn point of a world, which is created when first named. */
	private Location spawn(String world)
	{
		if (!worlds.containsKey(world))
		{
			worlds.put(world, new World(world));
		}
		return new Location(worlds.get(world), 0, 64, 0);
	}
}
