/*
 * Runs the compiled plug-in end to end: start builds a ConsoleServer over the test's temporary
 * folder, loads target/classes and feeds it lines, and send feeds more lines to that server and
 * returns only their output. start must come first, as both helpers share the out and server
 * fields; a later start replaces the server but keeps the folder.
 */
package de.PrivaFen.MobSpawnSettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Each test runs the built plug-in in the stand-in server, as a server loads it through plugin.yml. */
class MobSpawnSettingsTest {

	/**
	 * A join line whose words after the player's name become that player's permissions, so admin
	 * may use the menu.
	 */
	static final String ADMIN = "join admin MobSpawnSettings.canuse";

	@TempDir
	File folder;
	ByteArrayOutputStream out;
	ConsoleServer server;

	/** Starts a new server in the folder with the plug-in and returns what the lines print. */
	String start(String... lines) throws Exception {
		out = new ByteArrayOutputStream();
		server = new ConsoleServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		return send(lines);
	}

	/** Returns what the lines print. */
	String send(String... lines) {
		// Clears what earlier lines printed, so the result holds only this call's output.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	String config() throws Exception {
		return Files.readString(new File(folder, "plugins/MobSpawnSettings/config.yml").toPath());
	}

	@Test
	void enablingAllowsEveryTypeInConfig() throws Exception {
		start();
		for (EntityType type : EntityType.values()) {
			// The leading newline and two spaces make it match a whole key, so COW is not
			// satisfied by a longer name ending in COW.
			assertTrue(config().contains("\n  " + type + ": true\n"), type.toString());
		}
	}

	@Test
	void commandOpensFirstPageOnlyForPermittedPlayers() throws Exception {
		String shown = start(ADMIN, "join guest", "admin /mobspawnsettings", "guest /mobspawnsettings", "/mobspawnsettings");
		assertTrue(shown.startsWith("admin sees §1MobSpawnSettings§5 1\n0 ARMOR_STAND x1 §2ARMOR_STAND enchanted\n"));
		// Slots 0 to 26 hold the first page's types; slot 31 closes and slot 35 pages on.
		assertEquals(27, shown.lines().filter(line -> line.endsWith(" enchanted")).count());
		assertTrue(shown.contains("26 SADDLE x1 §2HORSE enchanted\n31 BARRIER x1 §4Close\n35 BOOK x1 §1Page 2\n"));
		// The server answers the player with a usage or unknown-command line, printed as [admin]
		// followed by text, unless the command is declared and onCommand returns true.
		assertFalse(shown.contains("[admin]"), "no usage line under the menu");
		assertTrue(shown.contains("[guest] You dont have enough Permissions\nguest has nothing open\n"));
		assertTrue(shown.endsWith("[console] You musst be a Player\n"));
	}

	@Test
	void clickingTypeSwitchesItOffAndOn() throws Exception {
		start(ADMIN, "spawn world COW", "spawn nether COW", "spawn world PIG", "admin /mobspawnsettings");
		assertTrue(send("click admin 8").contains("\n8 LEATHER x0 §4COW\n"));
		assertTrue(config().contains("  COW: false\n"));
		// Switching COW off removed the existing cows from both worlds; nether stays listed, now
		// with no entities.
		assertEquals("world PIG x1\nnether\n", send("worlds"));
		assertTrue(send("click admin 8").contains("\n8 LEATHER x1 §2COW enchanted\n"));
		assertTrue(config().contains("  COW: true\n"));
	}

	@Test
	void booksPageForwardAndBack() throws Exception {
		start(ADMIN, "admin /mobspawnsettings");
		String second = send("click admin 35");
		assertTrue(second.startsWith("admin sees §1MobSpawnSettings§5 2\n0 IRON_BLOCK x1 §2IRON_GOLEM enchanted\n"));
		assertTrue(second.contains("\n27 BOOK x1 §1Page 1\n31 BARRIER x1 §4Close\n35 BOOK x1 §1Page 3\n"));
		String last = send("click admin 35");
		assertTrue(last.startsWith("admin sees §1MobSpawnSettings§5 3\n"));
		// The last page has no forward book at slot 35.
		assertTrue(last.endsWith("\n11 ROTTEN_FLESH x1 §2ZOMBIE enchanted\n27 BOOK x1 §1Page 2\n31 BARRIER x1 §4Close\n"));
		assertTrue(send("click admin 27").startsWith("admin sees §1MobSpawnSettings§5 2\n"));
	}

	@Test
	void closeClosesAndPlayerStaysAllowed() throws Exception {
		assertTrue(start(ADMIN, "admin /mobspawnsettings", "click admin 31").endsWith("§1Page 2\nadmin has nothing open\n"));
		send("admin /mobspawnsettings", "click admin 35");
		String shown = send("click admin 17");
		// Slot 17 on page 2 is PLAYER; clicking it sends a message yet leaves PLAYER enabled in
		// the menu and in config.yml.
		assertTrue(shown.startsWith("[admin] Bad idea\nadmin sees §1MobSpawnSettings§5 2\n"));
		assertTrue(shown.contains("\n17 SKULL_ITEM x1 §2PLAYER enchanted\n"));
		assertTrue(config().contains("  PLAYER: true\n"));
	}

	@Test
	void clickOnEmptySlotChangesNothing() throws Exception {
		start(ADMIN, "admin /mobspawnsettings");
		assertTrue(send("click admin 30").startsWith("admin sees §1MobSpawnSettings§5 1\n0 ARMOR_STAND x1 §2ARMOR_STAND enchanted\n"));
	}

	@Test
	void switchedOffTypeIsCancelledWhileOthersSpawn() throws Exception {
		start(ADMIN, "admin /mobspawnsettings", "click admin 8");
		// A cancelled spawn adds no entity, so only the pig is counted.
		assertEquals("cancelled\nspawned\nworld PIG x1\n", send("spawn world COW", "spawn world PIG", "worlds"));
	}

	@Test
	void newServerReadsSwitchedOffStateBack() throws Exception {
		start(ADMIN, "admin /mobspawnsettings", "click admin 8", "stop");
		// stop only makes handle return false; this second start builds a new server whose plug-in
		// reads the saved config.yml from the same folder.
		assertTrue(start(ADMIN, "admin /mobspawnsettings").contains("\n8 LEATHER x0 §4COW\n"));
		assertEquals("cancelled\n", send("spawn world COW"));
	}
}
