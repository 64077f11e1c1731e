// Stand-in for the Bukkit API: a player with the permissions it holds and the inventory it has open.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private Inventory openInventory;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.out = out;
	}

	public boolean hasPermission(Permission permission) {
		return permissions.contains(permission.getName());
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** What the player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
