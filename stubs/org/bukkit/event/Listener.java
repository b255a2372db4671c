// Stand-in for Bukkit's mark of a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
