// Stand-in for the Minecraft server that hosts Bukkit plug-ins: loads a plug-in from plugin.yml's
// main into plugins/<name>, enables it, lets players join and quit (firing the events to the
// registered listeners) and dispatches typed command lines to the command map. Not a real server.
package host

import org.bukkit.Bukkit
import org.bukkit.GameMode
import org.bukkit.Location
import org.bukkit.Server
import org.bukkit.command.CommandSender
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerQuitEvent
import org.bukkit.inventory.InventoryView
import org.bukkit.plugin.EventExecutor
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginDescriptionFile
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.util.UUID

class HostServer(private val root: File) : Server, PluginManager {
    override val consoleSender = object : ConsoleCommandSender {
        override val name = "CONSOLE"
        override fun sendMessage(message: String) = println(message)
        override fun hasPermission(name: String) = true
    }
    override val onlinePlayers = mutableListOf<Player>()
    override val pluginManager: PluginManager get() = this
    override val commandMap = HashMap<String, (CommandSender, List<String>) -> Unit>()
    override var plugins = arrayOf<Plugin>()
    private val listeners = mutableListOf<Triple<Class<*>, Listener, EventExecutor>>()

    init {
        Bukkit.server = this
    }

    /** Loads the plug-in that plugin.yml on the class path names, with its data folder in plugins/. */
    fun load(): JavaPlugin {
        val yml = Yaml().load<Map<String, Any>>(javaClass.classLoader.getResourceAsStream("plugin.yml"))
        val description = PluginDescriptionFile(yml["name"].toString(), yml["main"].toString())
        val plugin = Class.forName(description.main).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.description = description
        plugin.dataFolder = File(root, "plugins/${description.name}")
        plugins += plugin
        return plugin
    }

    fun enable(plugin: JavaPlugin) {
        plugin.isEnabled = true
        try {
            plugin.onEnable()
        } catch (e: Exception) {
            plugin.logger.severe("Error occurred while enabling ${plugin.name}, so it is disabled: $e")
            plugin.isEnabled = false
            plugin.onDisable()
        }
    }

    fun join(player: Player) {
        onlinePlayers += player
        fire(PlayerJoinEvent(player))
    }

    fun quit(player: Player) {
        fire(PlayerQuitEvent(player))
        onlinePlayers -= player
    }

    private fun fire(event: Event) =
        listeners.filter { it.first.isInstance(event) }.forEach { it.third.execute(it.second, event) }

    override fun registerEvent(event: Class<out Event>, listener: Listener, priority: EventPriority, executor: EventExecutor, plugin: Plugin, ignoreCancelled: Boolean) {
        // Priority and ignoreCancelled are dropped, so listeners run in registration order; Bukkit
        // runs them by EventPriority.
        listeners += Triple(event, listener, executor)
    }

    override fun dispatchCommand(sender: CommandSender, commandLine: String): Boolean {
        val words = commandLine.trim().split(Regex("\\s+"))
        val command = commandMap[words[0].lowercase()] ?: return false
        command(sender, words.drop(1))
        return true
    }
}

/** A player that keeps what it is sent and what is done to it. */
class HostPlayer(override val name: String, private vararg val permissions: String) : Player {
    override val uniqueId: UUID = UUID.nameUUIDFromBytes(name.toByteArray())
    val messages = mutableListOf<String>()
    var workbenchOpen = false
    override var foodLevel = 0
    override var saturation = 0F
    override var isFlying = false
    override var allowFlight = false
    override var gameMode = GameMode.SURVIVAL

    /** No blocks stand here, so a crafting table opens only when forced. */
    override fun openWorkbench(location: Location?, force: Boolean): InventoryView? {
        // Returns null even when it opens; Bukkit returns the opened view.
        workbenchOpen = force
        return null
    }

    override fun sendMessage(message: String) {
        messages += message
    }

    /**
     * Only the names given count here; Bukkit also grants by op status and permission defaults.
     */
    override fun hasPermission(name: String) = name in permissions
}
