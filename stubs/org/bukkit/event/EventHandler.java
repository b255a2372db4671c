// Stand-in for Bukkit's mark of a method that receives events.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Unlike Bukkit's, this one has no priority or ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
