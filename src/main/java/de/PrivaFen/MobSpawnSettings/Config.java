package de.PrivaFen.MobSpawnSettings;

public class Config {
	
	/**
	 * Returns true if the type can spawn in
	 * @param name typename
	 * @return boolean
	 */
	public static boolean getState(String name) {
		//Checks if the type exist in the config
		if (Main.instance.getConfig().get("entity." + name) == null) {
			// A missing key defaults to true and is written out, so every new type starts out
			// allowed.
			Main.instance.getConfig().set("entity." + name, true);
			Main.instance.saveConfig();
		}
		return Main.instance.getConfig().getBoolean("entity." + name);
	}
	
	/**
	 * Saves the new State
	 * @param name typename to save
	 * @param state new state
	 * @return boolean
	 */
	public static boolean setState(String name, boolean state) {
		//Saves the state to the config
		Main.instance.getConfig().set("entity." + name, state);
		boolean newState = Main.instance.getConfig().getBoolean("entity." + name);
		Main.instance.saveConfig();
		// Keeps the cached map in step with the config so SpawnEvent sees the change at once.
		Main.instance.states.remove(name);
		Main.instance.states.put(name, newState);
		return newState;
		
	}
}
