// Stand-in for the Bukkit API (org.bukkit), which no registry serves: only what CanaryCore and
// adventure-platform-bukkit call. The server behind it is the stand-in host in stubs/host.
package org.bukkit

import org.bukkit.command.CommandSender
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Player
import org.bukkit.plugin.PluginManager
import java.util.UUID

object Bukkit {
    /**
     * Can be set again here; Bukkit's setServer throws once a server is set.
     */
    @JvmStatic
    lateinit var server: Server

    @JvmStatic
    fun getOnlinePlayers(): Collection<Player> = server.onlinePlayers
}

interface Server {
    val consoleSender: ConsoleCommandSender
    val onlinePlayers: Collection<Player>
    val pluginManager: PluginManager
    /** Command name to what runs it, given the sender and the words after the name. */
    val commandMap: MutableMap<String, (CommandSender, List<String>) -> Unit>
    fun dispatchCommand(sender: CommandSender, commandLine: String): Boolean
}

interface OfflinePlayer {
    val uniqueId: UUID
}

class Location

enum class GameMode { CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR }

/** adventure looks NETHERITE_PICKAXE up to learn that the server shows hex colours. */
enum class Material { NETHERITE_PICKAXE }

object ChatColor {
    fun translateAlternateColorCodes(altColorChar: Char, textToTranslate: String): String =
        Regex(Regex.escape(altColorChar.toString()) + "([0-9a-fk-orx])", RegexOption.IGNORE_CASE)
            .replace(textToTranslate) { "\u00a7" + it.groupValues[1].lowercase() }
}
