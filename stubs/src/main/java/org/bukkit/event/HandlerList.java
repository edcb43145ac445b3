// Stand-in for the Bukkit API: events declare one; the stand-in's PluginManager finds handlers by type instead.
package org.bukkit.event;

public class HandlerList {
}
