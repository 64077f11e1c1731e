/*
 * Wraps one ItemStack in a chainable builder. Every setter changes that same stack and returns
 * this, and toItemStack hands the stack back. getMaterial picks an icon for each entity type and
 * names it with the type's enum string, using a barrier for types without a case. Main.loadInv
 * then wraps that stack again to set its amount, glow and colour-prefixed name from the stored
 * state.
 */
package de.PrivaFen.MobSpawnSettings;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {

	/**
	 * The single stack that every builder method mutates; it is the object toItemStack returns.
	 */
	ItemStack item;
	
	/**
	 * ItemBuilder
	 * @param mat ItemMaterial
	 */
	public Item(Material mat) {
		// Starts with an amount of 1; loadInv later overwrites it through setAmount.
		item = new ItemStack(mat, 1);
	}
	
	/**
	 * ItemBuilder
	 * @param item ItemStack
	 */
	public Item(ItemStack item) {
		// Keeps the reference, not a copy, so later setters change the caller's stack too, as
		// loadInv relies on when it wraps getMaterial's result.
		this.item = item;
	}
	
	/**
	 * Sets the MetaData
	 * @param data metaData
	 * @return this
	 */
	public Item setMeta(int data) {
		// Stores the data value as the stack's durability; the cast to short keeps only the low 16
		// bits of larger values.
		item.setDurability((short) data);
		return this;
	}
		
	/**
	 * Adds a fancy enchantment to the item
	 * @param enchant true -> enchant
	 * @return ItemBuilder
	 */
	public Item addEnchantment(boolean enchant) {
		// Passing false leaves the stack unchanged. loadInv passes the type's allowed state, so
		// only allowed types get the extra enchantment, which the unsafe call adds without
		// Bukkit's applicability checks.
		if (enchant) item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		return this;
	}
	
	/**
	 * Sets the amount on this item.
	 * @param amount to set
	 * @return ItemBuilder
	 */
	public Item setAmount(int amount) {
		// loadInv passes 1 for allowed types and 0 for forbidden ones.
		item.setAmount(amount);
		return this;
	}
	
	/**
	 * Sets the name on this item.
	 * @param name to set
	 * @return ItemBuilder
	 */
	public Item setName(String name) {
		// getItemMeta returns a copy, so the change only takes effect once it is written back
		// below.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// Without this write-back the new display name would be lost.
		item.setItemMeta(meta);
		return this;
	}
	
	/**
	 * gets the name of this item
	 * @return name
	 */
	public String getName() {
		// In loadInv this returns the plain enum name set by getMaterial, before the colour prefix
		// is prepended.
		return item.getItemMeta().getDisplayName();
	}
	
	
	/**
	 * builds ItemStack
	 * @return ItemStack
	 */
	public ItemStack toItemStack() {
		// Returns the wrapped stack itself, so any further builder calls would still change it.
		return item;
	}
	
	
	
	
	/**
	 * Returns the material for the given type
	 * @param e type
	 * @return ItemStack
	 */
	public static ItemStack getMaterial(EntityType e) {
		
		// Checks are tried in order and the first matching type returns. Every icon is named with
		// e.toString(), so ClickEvent can recover the type from the display name once the colour
		// prefix is removed.
		if (e == EntityType.ARMOR_STAND) {
			return new Item(Material.ARMOR_STAND).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ARROW) {
			return new Item(Material.ARROW).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.BAT) {
			return new Item(Material.WOOL).setMeta(12).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.BLAZE) {
			return new Item(Material.BLAZE_ROD).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.BOAT) {
			return new Item(Material.BOAT).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.CAVE_SPIDER) {
			return new Item(Material.WEB).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.CHICKEN) {
			return new Item(Material.FEATHER).setName(e.toString()).toItemStack();
		}
		// Shares the barrier icon with several other types and the fallback; only the name tells
		// them apart.
		if (e == EntityType.COMPLEX_PART) {
			return new Item(Material.BARRIER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.COW) {
			return new Item(Material.LEATHER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.CREEPER) {
			// Skull icons are distinguished only by the data value passed to setMeta.
			return new Item(Material.SKULL_ITEM).setMeta(4).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.DROPPED_ITEM) {
			return new Item(Material.DIRT).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.EGG) {
			return new Item(Material.EGG).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ENDERMAN) {
			return new Item(Material.ENDER_CHEST).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ENDERMITE) {
			// Same material and data value as SHEEP below; the names alone keep the two types
			// apart in the menu.
			return new Item(Material.WOOL).setMeta(8).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ENDER_CRYSTAL) {
			return new Item(Material.FIRE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ENDER_DRAGON) {
			// ENDER_DRAGON, WITHER and WITHER_SKULL all get the same skull icon.
			return new Item(Material.SKULL_ITEM).setMeta(1).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ENDER_PEARL) {
			return new Item(Material.ENDER_PEARL).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ENDER_SIGNAL) {
			return new Item(Material.EYE_OF_ENDER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.EXPERIENCE_ORB) {
			return new Item(Material.EXP_BOTTLE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.FALLING_BLOCK) {
			return new Item(Material.SAND).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.FIREBALL) {
			return new Item(Material.FIREBALL).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.FIREWORK) {
			return new Item(Material.FIREWORK).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.FISHING_HOOK) {
			return new Item(Material.FISHING_ROD).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.GHAST) {
			return new Item(Material.GHAST_TEAR).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.GIANT) {
			return new Item(Material.BARRIER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.GUARDIAN) {
			return new Item(Material.IRON_SWORD).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.HORSE) {
			return new Item(Material.SADDLE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.IRON_GOLEM) {
			return new Item(Material.IRON_BLOCK).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ITEM_FRAME) {
			return new Item(Material.ITEM_FRAME).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.LEASH_HITCH) {
			return new Item(Material.LEASH).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.LIGHTNING) {
			return new Item(Material.FLINT_AND_STEEL).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MAGMA_CUBE) {
			return new Item(Material.MAGMA_CREAM).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART) {
			return new Item(Material.MINECART).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART_CHEST) {
			return new Item(Material.STORAGE_MINECART).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART_COMMAND) {
			return new Item(Material.COMMAND_MINECART).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART_FURNACE) {
			return new Item(Material.POWERED_MINECART).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART_HOPPER) {
			return new Item(Material.HOPPER_MINECART).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART_MOB_SPAWNER) {
			return new Item(Material.BARRIER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MINECART_TNT) {
			return new Item(Material.EXPLOSIVE_MINECART).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.MUSHROOM_COW) {
			return new Item(Material.RED_MUSHROOM).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.OCELOT) {
			return new Item(Material.RAW_FISH).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.PAINTING) {
			return new Item(Material.PAINTING).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.PIG) {
			return new Item(Material.CARROT_STICK).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.PIG_ZOMBIE) {
			return new Item(Material.GOLD_NUGGET).setName(e.toString()).toItemStack();
		}
		// PLAYER still gets an icon, but ClickEvent refuses to toggle the name "player".
		if (e == EntityType.PLAYER) {
			return new Item(Material.SKULL_ITEM).setMeta(3).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.PRIMED_TNT) {
			return new Item(Material.TNT).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.RABBIT) {
			return new Item(Material.RABBIT_HIDE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SHEEP) {
			return new Item(Material.WOOL).setMeta(8).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SILVERFISH) {
			return new Item(Material.WOOL).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SKELETON) {
			return new Item(Material.SKULL_ITEM).setMeta(0).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SLIME) {
			return new Item(Material.SLIME_BLOCK).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SMALL_FIREBALL) {
			// Reuses FIREBALL's material; the different name keeps clicks on the two types
			// separate.
			return new Item(Material.FIREBALL).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SNOWBALL) {
			return new Item(Material.SNOW_BALL).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SNOWMAN) {
			return new Item(Material.SNOW_BLOCK).setName(e.toString()).toItemStack();
		}
		// Same cobweb icon as CAVE_SPIDER.
		if (e == EntityType.SPIDER) {
			return new Item(Material.WEB).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SPLASH_POTION) {
			return new Item(Material.POTION).setMeta(16422).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.SQUID) {
			return new Item(Material.INK_SACK).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.THROWN_EXP_BOTTLE) {
			// Shares its icon with EXPERIENCE_ORB.
			return new Item(Material.EXP_BOTTLE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.UNKNOWN) {
			return new Item(Material.BARRIER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.VILLAGER) {
			return new Item(Material.EMERALD).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.WEATHER) {
			return new Item(Material.BARRIER).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.WITCH) {
			return new Item(Material.GLASS_BOTTLE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.WITHER) {
			return new Item(Material.SKULL_ITEM).setMeta(1).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.WITHER_SKULL) {
			return new Item(Material.SKULL_ITEM).setMeta(1).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.WOLF) {
			return new Item(Material.BONE).setName(e.toString()).toItemStack();
		}
		if (e == EntityType.ZOMBIE) {
			return new Item(Material.ROTTEN_FLESH).setName(e.toString()).toItemStack();
		}
		// Any type without a branch above falls through to a barrier named after it, so every enum
		// constant still gets a clickable entry.
		return new Item(Material.BARRIER).setName(e.toString()).toItemStack();
		
			
	}
}
