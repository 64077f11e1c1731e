// Stand-in for the Bukkit API: the enchantment the plug-in marks allowed types with.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
