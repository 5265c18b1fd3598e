/*
 * Relays a player's message through sendHelpop and limits it with a three-minute Lamp cooldown.
 */
package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER
import dev.galrarel.canarycore.util.Placeholder
import dev.galrarel.canarycore.util.sendHelpop

import java.util.concurrent.TimeUnit

import org.bukkit.entity.Player

import revxrsal.commands.annotation.Command
import revxrsal.commands.annotation.Cooldown
import revxrsal.commands.bukkit.annotation.CommandPermission
import revxrsal.commands.command.CooldownHandle

class HelpopCommand {

    @Command("helpop")
    @CommandPermission("canary.core.command.helpop")
    fun helpop(actor: Player, message : String, @Cooldown(3L, unit = TimeUnit.MINUTES) handle: CooldownHandle) {
        // {time} is the remaining wait in whole seconds, rounded down, e.g. 125400 ms gives 125.
        if (handle.isOnCooldown) {
            RESOLVER.sendToSender(actor, "cooldown",
                Placeholder("{time}", (handle.remainingTimeMillis() / 1000).toString())
            )

            return
        }

        actor.sendHelpop(message)

        // The cooldown starts only after a message is sent, so a rejected attempt does not restart
        // the wait.
        handle.cooldown(3L, TimeUnit.MINUTES)
    }

}
