// Stand-in for the Bukkit API: the server's worlds and its plugin manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	/** The worlds by name. */
	protected final Map<String, World> worlds = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}
}
