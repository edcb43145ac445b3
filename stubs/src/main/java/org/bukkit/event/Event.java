// Stand-in for the Bukkit API: an event that the PluginManager hands to the listeners of its type.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    /** The stand-in's PluginManager finds handlers by event type and keeps no list here. */
    public HandlerList getHandlers() {
        return null;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
