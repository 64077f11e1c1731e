package de.PrivaFen.MobSpawnSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set in onEnable before the listeners are registered. Config, ClickEvent and SpawnEvent reach
	 * the config and the state map through it.
	 */
	public static Main instance;
	public ArrayList<EntityType[]> pages = new ArrayList<>();
	/**
	 * Maps each type name to whether it may spawn. It is filled for every EntityType at enable and
	 * read on each spawn.
	 */
	public HashMap<String, Boolean> states = new HashMap<>();

	@Override
	public void onEnable() {
		instance = this;

		// Regristers the Events
		getServer().getPluginManager().registerEvents(new ClickEvent(), this);
		getServer().getPluginManager().registerEvents(new SpawnEvent(), this);

		// Sorts all entities
		EntityType[] allTypes = EntityType.values();
		String[] ts = new String[allTypes.length];
		for (int i = 0; i < allTypes.length; i++) {
			ts[i] = allTypes[i].toString();
		}
		Arrays.sort(ts);
		// Enum constants sort by declaration order, not by name, so allTypes and ts need not match
		// index for index. loadPages uses ts only for its length.
		Arrays.sort(allTypes);

		loadStates(ts); // loads all states
		loadPages(allTypes, ts); // loads the Pages
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only, for Players
		if (!cmd.getName().equalsIgnoreCase("mobspawnsettings")) {
			return false;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage("You musst be a Player");
			return true;
		}

		// Gets if the player has the needed permissions
		Player p = (Player) sender;
		if (!p.hasPermission(new Permission("MobSpawnSettings.canuse"))) {
			p.sendMessage("You dont have enough Permissions");
			return true;
		}

		// Finally =D opens the inventory
		p.openInventory(loadInv(0));
		return true;
	}

	/**
	 * Loads all States out of the Config
	 * 
	 * @param ts
	 *            sorted typelist as Strings
	 */
	public void loadStates(String[] ts) {
		// Stores the States in a HashMap
		for (String s : ts) {
			states.put(s, Config.getState(s));
		}
	}

	/**
	 * Calculates and saves the Pages in "pages". <br>
	 * 1 Inventory = 1 page
	 * 
	 * @param allTypes
	 *            * available Types
	 * @param ts
	 *            * available Types
	 */
	public void loadPages(EntityType[] allTypes, String[] ts) {
		// calculates the used Pages
		int pages = 10;
		// Each later test overrides the earlier ones, so any count up to 189 ends at 7 pages and a
		// larger count at 10. The loop below stops at the first page that runs short, so this is
		// only an upper limit.
		if (ts.length <= 27)
			pages = 1;
		if (ts.length <= 54)
			pages = 2;
		if (ts.length <= 81)
			pages = 3;
		if (ts.length <= 108)
			pages = 4;
		if (ts.length <= 135)
			pages = 5;
		if (ts.length <= 162)
			pages = 6;
		if (ts.length <= 189)
			pages = 7;

		// Saves every Type in a Page (=Inventory sized list)
		for (int i = 0; i < pages; i++) {
			ArrayList<EntityType> types = new ArrayList<>();
			boolean breakk = false;
			for (int j = 0; j < 27; j++) {
				// Adds the Type to the "types" list.
				int index = j + (i * 27);
				// When the count is a multiple of 27, the break comes on an empty page, and that
				// page is still added.
				if (index >= allTypes.length) {
					breakk = true;
					break;
				}
				types.add(allTypes[index]);
			}

			// Adds the page to "pages"
			EntityType[] pageTypes = new EntityType[types.size()];
			for (int k = 0; k < types.size(); k++)
				pageTypes[k] = types.get(k);
			this.pages.add(pageTypes);

			// Leaves the for-loop if there are no elements anymore
			if (breakk)
				return;
		}

	}

	/**
	 * loads the Inventory for the given page
	 * 
	 * @param pagenr
	 *            to load
	 * @return Inventory for the given pagenr.
	 */
	public Inventory loadInv(int pagenr) {
		// Generates the inventory
		EntityType[] page = pages.get(pagenr);
		// The 36 slots are laid out as 0 to 26 for up to 27 types, 27 for the previous page, 31
		// for close and 35 for the next page. A pagenr outside pages throws
		// IndexOutOfBoundsException.
		Inventory inv = Bukkit.createInventory(null, 36, "§1MobSpawnSettings§5 " + (pagenr + 1));
		int i = 0;
		for (EntityType et : page) {
			// Adds all Types as Items

			Item item = new Item(Item.getMaterial(et)).setAmount((Config.getState(et.toString()) ? 1 : 0))
					.addEnchantment(Config.getState(et.toString()));
			item.setName((Config.getState(et.toString()) ? "§2" : "§4") + item.getName());

			inv.setItem(i, item.toItemStack());
			i++;
		}

		// Adds the page and close buttons to the inv
		if (pagenr != 0)
			inv.setItem(27, new Item(Material.BOOK).setName("§1Page " + pagenr).toItemStack()); // Last
																									// page
		inv.setItem(31, new Item(Material.BARRIER).setName("§4Close").toItemStack()); // close
		// Labels are 1-based, so on index 1 the previous book reads "Page 1" and the next reads
		// "Page 3".
		if (pagenr + 1 != pages.size())
			inv.setItem(35, new Item(Material.BOOK).setName("§1Page " + (pagenr + 2)).toItemStack()); // next
																										// page
		return inv;
	}
}
