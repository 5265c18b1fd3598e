/*
 * Toggles flight for the calling player and reports the new state.
 */
package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER

import org.bukkit.entity.Player

import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission

class FlyCommand {

    @Command("fly")
    @CommandPermission("canary.core.command.fly")
    fun fly(actor: Player) {
        // Read before any change, so the toggle follows the state the player was in.
        val flying = actor.isFlying

        // Flight must be allowed before isFlying can be set true. It stays allowed after flight is
        // turned off.
        if (!actor.allowFlight)
            actor.allowFlight = true

        if (flying) {
            actor.isFlying = false

            RESOLVER.sendToSender(actor, "command.fly.disabled")

        } else {
            actor.isFlying = true

            RESOLVER.sendToSender(actor, "command.fly.enabled")
        }
    }

}
