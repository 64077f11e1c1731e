/*
 * Handles clicks in the settings menu that Main.loadInv builds. It recognises the menu by its
 * title and reads the current page from it, then maps the clicked item's display name to an
 * action. A page button switches pages and Close just closes. Any other name is treated as an
 * entity type whose allowed state is flipped through Config.setState, which also updates the
 * states map SpawnEvent reads. The menu is then rebuilt so amounts, glow and colours show the new
 * state.
 */
package de.PrivaFen.MobSpawnSettings;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.permissions.Permission;

public class ClickEvent implements Listener {

	
	@EventHandler
	public void onInvClick(InventoryClickEvent event) {
		if (event.getClickedInventory() == null) {
			return;
		}
		if (!event.getClickedInventory().getTitle().contains("§1MobSpawnSettings§5")) {
			return;
		}
		
		// For the title "§1MobSpawnSettings§5 3", the split yields "3", giving page index 2, which
		// undoes loadInv's pagenr + 1.
		int page = Integer.valueOf(event.getClickedInventory().getTitle().split(" ")[1])-1;
		
		Player p = (Player)event.getWhoClicked();
		if (event.getCurrentItem() == null) return;
		if (event.getCurrentItem().getItemMeta() == null) return;
		String name = event.getCurrentItem().getItemMeta().getDisplayName();
		// loadInv prefixes every name with a two-character colour code, so "§2COW" becomes "COW"
		// and "§1Page 3" becomes "Page 3".
		name = name.substring(2);
		// Cancelled before the permission check, so the item stays put even when the click is
		// refused.
		event.setCancelled(true);
		p.closeInventory();
		
		if (!p.hasPermission(new Permission("MobSpawnSettings.canuse"))) {
			p.sendMessage("You dont have enough Permissions");
			return;
		}
		
		if (name.equalsIgnoreCase("player")) {
			p.sendMessage("Bad idea");
		} else if (name.startsWith("Page")) {
			// Button labels are one-based, so "Page 3" selects index 2.
			page = Integer.valueOf(name.split(" ")[1])-1;
		} else {
			if (name.startsWith("Close")) {
				return;
			}
			// Flips the stored state, then removes every existing entity of that type in all
			// worlds if the type is now forbidden.
			boolean allowed = Config.setState(name, !Config.getState(name));
			EntityType type = null;
			for (EntityType t : EntityType.values()) {
				if (t.toString().equals(name)) {
					type = t;
				}
			}
			for (World w : Bukkit.getWorlds()) {
				for (Entity e : w.getEntities()) {
					if (e.getType() == type && !allowed) {
						e.remove();
					}
				}
			}
		}
		
		p.openInventory(Main.instance.loadInv(page));
	}
}
