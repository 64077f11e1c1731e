// Stand-in for the Bukkit API: the static entry to the running server.
package org.bukkit;

import java.util.List;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
