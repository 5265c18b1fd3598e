/*
 * Handles /report, where the player names a target player and gives a reason. Every online player
 * holding canary.core.staff first gets the "report" entry, with [player], [target] and [reason]
 * filled in. The reporter then gets "command.report".
 */
package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER
import dev.galrarel.canarycore.util.Placeholder
import dev.galrarel.canarycore.util.sendToStaff

import org.bukkit.entity.Player

import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission

class ReportCommand {

    @Command("report")
    @CommandPermission("canary.core.command.report")
    fun report(actor: Player, target: Player, reason: String) {
        sendToStaff("report",
            Placeholder("[player]", actor.name),
            Placeholder("[target]", target.name),
            Placeholder("[reason]", reason)
        )

        RESOLVER.sendToSender(actor, "command.report")
    }

}
