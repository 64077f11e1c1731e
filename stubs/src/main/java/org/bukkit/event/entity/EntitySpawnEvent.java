// Stand-in for the Bukkit API: an entity is about to spawn; a cancelled one does not.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class EntitySpawnEvent {

	private final Entity entity;
	private boolean cancelled;

	public EntitySpawnEvent(Entity entity) {
		this.entity = entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
