// Stand-in for the Lamp command framework (revxrsal.commands), which is not served in the
// version CanaryCore uses: registers @Command methods into the host's command map and binds
// their parameters from the sender and the typed words.
package revxrsal.commands

import org.bukkit.Server
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission
import revxrsal.commands.command.CooldownHandle
import java.lang.reflect.Method

class Lamp<A : CommandSender>(private val server: Server) {
    private val cooldowns = HashMap<Pair<Method, String>, CooldownHandle>()

    fun register(vararg handlers: Any) {
        for (handler in handlers) for (method in handler.javaClass.methods) {
            val names = method.getAnnotation(Command::class.java)?.value ?: continue
            names.forEach { server.commandMap[it] = { sender, words -> run(handler, method, sender, words) } }
        }
    }

    private fun run(handler: Any, method: Method, sender: CommandSender, words: List<String>) {
        val permission = method.getAnnotation(CommandPermission::class.java)?.value
        if (permission != null && !sender.hasPermission(permission))
            return sender.sendMessage("You do not have permission to execute this command.")
        var next = 0
        val args = method.parameterTypes.mapIndexed { i, type ->
            when {
                i == 0 && type == Player::class.java ->
                    sender as? Player ?: return sender.sendMessage("You must be a player to execute this command.")
                type == CooldownHandle::class.java -> cooldowns.getOrPut(method to sender.name) { CooldownHandle() }
                next >= words.size -> return sender.sendMessage("Missing argument: ${type.simpleName.lowercase()}.")
                type == Player::class.java -> words[next++].let { word ->
                    server.onlinePlayers.find { it.name == word } ?: return sender.sendMessage("Invalid player: $word.")
                }
                else -> words.drop(next).joinToString(" ").also { next = words.size }
            }
        }
        method.invoke(handler, *args.toTypedArray())
    }
}
