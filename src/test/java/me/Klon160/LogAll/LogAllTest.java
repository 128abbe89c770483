/*
 * Runs the LogAll plug-in end to end: each test may first write a config.yml into a fresh
 * temporary plugins folder. run() then loads and enables the plug-in through org.bukkit.Server,
 * replays the action lines as events and disables it, capturing everything printed in console.
 * Assertions then read the log files under LogAll/ through log(), which drops each line's
 * timestamp, and the saved config.yml. Each test gets its own folder, so no log or config carries
 * over between tests.
 */
package me.Klon160.LogAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads LogAll the way the server does (plugin.yml, its main class, onEnable) on a temporary
 * plugins folder, feeds it players' actions and reads its log files and console.
 */
public class LogAllTest
{
	/**
	 * A new folder is created for each test and deleted after it; its root serves as the plugins
	 * folder, so the plug-in's data folder is <root>/LogAll.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Filled only after run() returns normally; it holds the whole standard output of load, the
	 * actions and disable.
	 */
	private String console;

	private void run(String... actions) throws Exception
	{
		// The original stream is kept so the finally block can restore it even when load or run
		// throws; otherwise later output would keep going into this test's buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both ends, so the § colour character in debug lines decodes to
		// the same text the enchant test expects.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try
		{
			// A new Server per run starts with no players or worlds, so every test must join its
			// players first.
			Server server = new Server();
			server.load(plugins.getRoot());
			// Actions become one input line each; with no actions the reader yields no line, so
			// the plug-in is enabled and at once disabled.
			server.run(new BufferedReader(new StringReader(String.join("\n", actions))));
		}
		finally
		{
			System.setOut(out);
		}
		console = printed.toString("UTF-8");
	}

	private File file(String name)
	{
		// An empty name gives the data folder itself, which config() creates.
		return new File(plugins.getRoot(), "LogAll/" + name);
	}

	private void config(String yaml) throws IOException
	{
		// Files.write does not create parent folders, so the data folder must exist before
		// config.yml is written.
		file("").mkdirs();
		Files.write(file("config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/** The lines of a log file after their timestamp; none when the file was never written. */
	private List<String> log(String name) throws IOException
	{
		List<String> lines = new ArrayList<String>();
		if (file(name).exists())
		{
			for (String line : Files.readAllLines(file(name).toPath()))
			{
				// The timestamp is as long as this pattern, 19 characters, so the rest starts with
				// whatever the plug-in writes after it, e.g. ": Steve : /home bed" or " - Steve :
				// hi".
				lines.add(line.substring("dd/MM/yyyy HH:mm:ss".length()));
			}
		}
		return lines;
	}

	@Test
	public void enableWritesEveryFlagAndPrintsTheBanner() throws Exception
	{
		run();
		StringBuilder expected = new StringBuilder("Config:\n  Logs:\n");
		// The comparison is exact, so these 16 flags must appear in this order and indentation,
		// followed by LoggedPlayers.
		for (String flag : new String[] {"Itemdrop", "Itempickup", "Chat", "Commands", "Playerquit", "Playerjoin", "Gamemode", "PlayerChangedWorld",
			"BlockDestroyed", "BlockPlaced", "PlayerDeath", "EntityDeath", "PlayerKick", "PlayerOp", "PlayerDeop", "Player(Un)Ban"})
		{
			expected.append("    ").append(flag).append(": true\n");
		}
		expected.append("    LoggedPlayers: all\n");
		assertEquals(expected.toString(), new String(Files.readAllBytes(file("config.yml").toPath()), StandardCharsets.UTF_8));
		assertTrue(console, console.contains("[LogAll] Plugin by [Klon160]\n[LogAll] Version 1.0\n[LogAll] Plugin enabled!"));
	}

	@Test
	public void aFlagSetFalseStaysFalseAndStopsOnlyItsListener() throws Exception
	{
		// Only Chat is set; the assertions check that saving keeps it false while adding the other
		// defaults such as Commands: true.
		config("Config:\n  Logs:\n    Chat: false\n");
		run("join Steve 127.0.0.1", "chat Steve hello all", "cmd Steve /home bed");
		assertEquals(Arrays.asList(), log("Chat.log"));
		assertEquals(Arrays.asList(": Steve : /home bed"), log("Command.log"));
		String saved = new String(Files.readAllBytes(file("config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(saved, saved.contains("    Chat: false\n") && saved.contains("    Commands: true\n"));
	}

	@Test
	public void permissionModeLogsOnlyPlayersWithTheNodeAndNoDeathsOrKicks() throws Exception
	{
		config("Config:\n  Logs:\n    LoggedPlayers: listed\n");
		// In "listed" mode only players holding LogAll.LogChat or LogAll.* are logged, so Steve's
		// chat is dropped; Bob holds LogAll.* yet his death and kick still produce no lines.
		run("join Steve 127.0.0.1", "join Alex 127.0.0.2", "join Bob 127.0.0.3", "perm Alex LogAll.LogChat", "perm Bob LogAll.*",
			"chat Steve hi", "chat Alex hi", "chat Bob hi", "die Bob - fell from a high place", "kick Bob flying");
		assertEquals(Arrays.asList(" - Alex : hi", " - Bob : hi"), log("Chat.log"));
		assertEquals(Arrays.asList(), log("PlayerDeaths.log"));
		assertEquals(Arrays.asList(), log("Kick.log"));
	}

	@Test
	public void blockBreak() throws Exception
	{
		run("join Steve 127.0.0.1", "break Steve STONE 0 10 64 -3");
		String line = Files.readAllLines(file("Blocks.log").toPath()).get(0);
		// Checked on the raw line, because log() cuts the timestamp off unchecked.
		assertTrue(line, line.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d: .*"));
		assertEquals(Arrays.asList(": Steve broke STONE:0 In world: \"world\" Coordinates:  X: 10  Y: 64  Z: -3"), log("Blocks.log"));
	}

	@Test
	public void blockPlace() throws Exception
	{
		run("join Steve 127.0.0.1", "place Steve DIRT 0 1 2 3");
		assertEquals(Arrays.asList(": Steve placed DIRT:0 World: \"world\" Coordinates:  X: 1  Y: 2  Z: 3"), log("Blocks.log"));
	}

	@Test
	public void command() throws Exception
	{
		run("join Steve 127.0.0.1", "cmd Steve /home bed");
		assertEquals(Arrays.asList(": Steve : /home bed"), log("Command.log"));
	}

	@Test
	public void chat() throws Exception
	{
		run("join Steve 127.0.0.1", "chat Steve hello all");
		assertEquals(Arrays.asList(" - Steve : hello all"), log("Chat.log"));
	}

	@Test
	public void join() throws Exception
	{
		run("join Steve 127.0.0.1");
		assertEquals(Arrays.asList(": Steve joined the game! IP: 127.0.0.1"), log("Players.log"));
	}

	@Test
	public void quit() throws Exception
	{
		run("join Steve 127.0.0.1", "quit Steve");
		assertEquals(": Steve left the server ", log("Players.log").get(1));
	}

	@Test
	public void kick() throws Exception
	{
		run("join Steve 127.0.0.1", "kick Steve flying");
		assertEquals(Arrays.asList(": Player \"Steve\" was kicked! Reason: flying"), log("Kick.log"));
	}

	@Test
	public void worldChange() throws Exception
	{
		run("join Steve 127.0.0.1", "world Steve world_nether");
		assertEquals(Arrays.asList(": Steve ported from world 'world' to world 'world_nether' "), log("Worlds.log"));
	}

	@Test
	public void gameModeIncludingSpectator() throws Exception
	{
		run("join Steve 127.0.0.1", "gamemode Steve CREATIVE", "gamemode Steve SPECTATOR");
		assertEquals(Arrays.asList(": Steve is now gamemode CREATIVE", ": Steve is now gamemode SPECTATOR"), log("Gamemode.log"));
		assertFalse(console, console.contains("[LogAll][Debug][Error!]"));
	}

	@Test
	public void itemDropAtThePlayersBlock() throws Exception
	{
		// Location floors each coordinate, so 5.5, 64, 7.2 is logged as block 5, 64, 7.
		run("join Steve 127.0.0.1", "move Steve 5.5 64 7.2", "drop Steve 64 STONE 0");
		assertEquals(Arrays.asList(": Steve dropped 64 STONE : 0 Enchantment: {} World: world Coordinates:  X: 5  Y: 64  Z: 7"), log("Items.log"));
	}

	@Test
	public void itemPickup() throws Exception
	{
		// Steve never moved, so the item lies at the spawn point 0, 64, 0.
		run("join Steve 127.0.0.1", "pickup Steve 1 DIAMOND_SWORD 3 SHARPNESS:5");
		assertEquals(Arrays.asList(": Steve picked up 1 DIAMOND_SWORD:3 Enchantment: {SHARPNESS=5} World: world Coordinates:  X: 0  Y: 64  Z: 0"), log("Items.log"));
	}

	@Test
	public void playerDeathAlsoReachesAllDeaths() throws Exception
	{
		// The PlayerDeathEvent also reaches EntityDeathEvent listeners, so AllDeaths logs killer
		// Alex and the type name "Player".
		run("join Steve 127.0.0.1", "join Alex 127.0.0.2", "die Steve Alex fell from a high place");
		assertEquals(Arrays.asList(": Steve fell from a high place"), log("PlayerDeaths.log"));
		assertEquals(Arrays.asList(": Alex killed Player"), log("AllDeaths.log"));
	}

	@Test
	public void killsByAPlayerByNothingAndByAnOfflinePlayer() throws Exception
	{
		// With no killer ("-") the victim's type name fills the killer slot; after quit Steve is
		// offline and is written as ERROR.
		run("join Steve 127.0.0.1", "kill Steve ZOMBIE", "kill - ZOMBIE", "quit Steve", "kill Steve ZOMBIE");
		assertEquals(Arrays.asList(": Steve killed Zombie", ": Zombie killed Zombie", ": ERROR killed Zombie"), log("AllDeaths.log"));
	}

	@Test
	public void opAndDeopButNotABareOp() throws Exception
	{
		// A bare "/op" with no target produces no line.
		run("join Steve 127.0.0.1", "cmd Steve /op Alex", "cmd Steve /op", "cmd Steve /deop Alex");
		assertEquals(Arrays.asList(": Steve opped Alex", ": Steve deopped Alex"), log("(De)Opped_Players.log"));
	}

	@Test
	public void banWithAndWithoutReasonAndUnbanIgnoringExtraWords() throws Exception
	{
		// A bare "/ban" logs nothing, "/ban Griefer" logs an empty reason, and unban keeps only
		// the first word after the command.
		run("join Steve 127.0.0.1", "cmd Steve /ban Griefer spamming chat", "cmd Steve /ban", "cmd Steve /ban Griefer", "cmd Steve /unban Griefer now please");
		assertEquals(Arrays.asList(": Steve banned Griefer ! Reason: spamming chat", ": Steve banned Griefer ! Reason:", ": Steve unbanned Griefer"),
			log("(Un)Banned_Players.log"));
	}

	@Test
	public void enchantIsPrintedToTheConsole() throws Exception
	{
		run("join Steve 127.0.0.1", "enchant Steve DIAMOND_SWORD SHARPNESS:5");
		// "Steve276" is the player's name followed directly by DIAMOND_SWORD's id 276.
		assertTrue(console, console.contains("[LogAll][Debug][WARNING] \u00A7cThis action won't be saved into any file. You have to find these sections by yourself in the log.\n"
			+ "[LogAll][Debug][WARNING] \u00A7cSomebody enchanted something. Details:\n[LogAll][Debug] Steve276{SHARPNESS=5}\n"));
	}

	@Test
	public void disablePrintsItsBanner() throws Exception
	{
		run("stop");
		// "stop" ends the input loop, then onDisable runs, so its banner must be the last output.
		assertTrue(console, console.endsWith("[LogAll] Plugin disabled.\n--------------------------------------------------\n"));
	}
}
