// Stand-in for a Bukkit server: loads one plug-in jar as a server does and plays the host's part,
// taking its players, commands, clicks and spawns from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {

	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;
	private Set<String> commands;

	/** A server whose plug-ins keep their data under folder/plugins and which prints to out. */
	public ConsoleServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = message -> out.println("[console] " + message);
		Bukkit.setServer(this);
	}

	/** Starts with the plug-in jar args[0] in the current folder and reads console lines. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		ConsoleServer server = new ConsoleServer(new File("."), out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
	}

	/** Reads plugin.yml from the jar, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	/** Handles one console line; false once it is stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "stop":
				return false;
			case "join":
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length), out));
				break;
			case "click":
				Player player = players.get(words[1]);
				getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
				show(words[1]);
				break;
			case "spawn":
				spawn(worlds.computeIfAbsent(words[1], World::new), EntityType.valueOf(words[2]));
				break;
			case "worlds":
				for (World world : getWorlds()) {
					Map<EntityType, Integer> counts = new TreeMap<>();
					world.getEntities().forEach(entity -> counts.merge(entity.getType(), 1, Integer::sum));
					StringBuilder text = new StringBuilder(world.getName());
					counts.forEach((type, count) -> text.append(" ").append(type).append(" x").append(count));
					out.println(text);
				}
				break;
			default:
				if (words[0].startsWith("/")) {
					command(console, words, 0);
				} else {
					command(players.get(words[0]), words, 1);
					show(words[0]);
				}
			}
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
		return true;
	}

	private void spawn(World world, EntityType type) {
		Entity entity = new Entity(type, world);
		EntitySpawnEvent event = new EntitySpawnEvent(entity);
		getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			world.addEntity(entity);
		}
		out.println(event.isCancelled() ? "cancelled" : "spawned");
	}

	/** Hands a command that plugin.yml declares to the plug-in, and shows the usage when it returns false. */
	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		if (!commands.contains(label)) {
			sender.sendMessage("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length))) {
			sender.sendMessage("/" + label);
		}
	}

	/** Prints what the player has open, a line a filled slot. */
	private void show(String name) {
		Inventory inventory = players.get(name).getOpenInventory();
		if (inventory == null) {
			out.println(name + " has nothing open");
			return;
		}
		out.println(name + " sees " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				out.println(slot + " " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName()
						+ (item.getEnchantments().isEmpty() ? "" : " enchanted"));
			}
		}
	}
}
