package de.PrivaFen.MobSpawnSettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class SpawnEvent implements Listener {

	/**
	 * Every type name is put into states at enable, so this lookup finds a value for each spawn.
	 */
	@EventHandler
	public void onSpawn(EntitySpawnEvent event) {

		// cancels the Spawning if the Type isnt allowed
		if (!Main.instance.states.get(event.getEntityType().toString())) {
			event.setCancelled(true);
		}
	}
}
