// Stand-in for Lamp's Bukkit entry point (revxrsal.commands.bukkit).
package revxrsal.commands.bukkit

import org.bukkit.command.CommandSender
import org.bukkit.plugin.java.JavaPlugin
import revxrsal.commands.Lamp

object BukkitLamp {
    fun builder(plugin: JavaPlugin) = Builder(plugin)

    class Builder(private val plugin: JavaPlugin) {
        // Real BukkitLamp builds Lamp<BukkitCommandActor>, not Lamp<CommandSender>.
        fun build() = Lamp<CommandSender>(plugin.server)
    }
}
