// Stand-in for Bukkit's plug-in API (org.bukkit.plugin).
package org.bukkit.plugin

import org.bukkit.Server
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener

interface Plugin {
    val name: String
    val description: PluginDescriptionFile
    val server: Server
}

/**
 * Keeps only name and main; Bukkit's description also requires a version.
 */
class PluginDescriptionFile(val name: String, val main: String)

fun interface EventExecutor {
    fun execute(listener: Listener, event: Event)
}

interface PluginManager {
    val plugins: Array<Plugin>
    fun registerEvent(event: Class<out Event>, listener: Listener, priority: EventPriority, executor: EventExecutor, plugin: Plugin, ignoreCancelled: Boolean)
}
