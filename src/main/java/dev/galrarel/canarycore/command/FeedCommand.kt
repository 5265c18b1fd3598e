/*
 * Fills the calling player's hunger and saturation, then sends the command.feed message.
 */
package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER

import org.bukkit.entity.Player

import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission

class FeedCommand {

    @Command("feed")
    @CommandPermission("canary.core.command.feed")
    fun feed(actor: Player) {
        // 20 is a full food bar.
        actor.foodLevel = 20
        actor.saturation = 20F;

        RESOLVER.sendToSender(actor, "command.feed")
    }

}
