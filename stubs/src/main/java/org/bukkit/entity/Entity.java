// Stand-in for the Bukkit API: an entity of a type in a world.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {

	private final EntityType type;
	private final World world;

	public Entity(EntityType type, World world) {
		this.type = type;
		this.world = world;
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		world.removeEntity(this);
	}
}
