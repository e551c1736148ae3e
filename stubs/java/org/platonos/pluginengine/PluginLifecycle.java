package org.platonos.pluginengine;

/**
 * Stand-in for the host's plug-in engine: the entry point that the host starts.
 */
public abstract class PluginLifecycle {
	public void start() {
	}
}
