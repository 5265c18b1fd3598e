/*
 * Four short commands each switch the calling player to one game mode, each under its own
 * permission node. All four confirm with the shared command.gamemode message, and only the mode
 * name put into it differs.
 */
package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER
import dev.galrarel.canarycore.util.Placeholder

import org.bukkit.GameMode
import org.bukkit.entity.Player

import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission

class GamemodeCommand {

    @Command("gmc")
    @CommandPermission("canary.core.command.gamemode.creative")
    fun creative(actor: Player) {
        actor.gameMode = GameMode.CREATIVE

        // [gamemode] is read back after the change as the enum name, e.g. CREATIVE. If the change
        // event is cancelled, the message names the mode the player kept.
        RESOLVER.sendToSender(actor, "command.gamemode",
            Placeholder("[gamemode]", actor.gameMode.toString())
        )
    }

    @Command("gms")
    @CommandPermission("canary.core.command.gamemode.survival")
    fun survival(actor: Player) {
        actor.gameMode = GameMode.SURVIVAL

        // Same message key as the other modes. Here the placeholder becomes SURVIVAL.
        RESOLVER.sendToSender(actor, "command.gamemode",
            Placeholder("[gamemode]", actor.gameMode.toString())
        )
    }

    @Command("gmsp")
    @CommandPermission("canary.core.command.gamemode.spectator")
    fun spectator(actor: Player) {
        actor.gameMode = GameMode.SPECTATOR

        RESOLVER.sendToSender(actor, "command.gamemode",
            Placeholder("[gamemode]", actor.gameMode.toString())
        )
    }

    @Command("gma")
    @CommandPermission("canary.core.command.gamemode.adventure")
    fun adventure(actor: Player) {
        actor.gameMode = GameMode.ADVENTURE

        RESOLVER.sendToSender(actor, "command.gamemode",
            Placeholder("[gamemode]", actor.gameMode.toString())
        )
    }

}
