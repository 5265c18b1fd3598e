package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER

import org.bukkit.entity.Player

import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission

class CraftCommand {

    @Command("craft", "craftingtable")
    @CommandPermission("canary.core.command.craft")
    fun craft(actor: Player) {
        // The server's own crafting table, forced open where no block stands, so it crafts and
        // hands back what is left in the grid on close.
        actor.openWorkbench(null, true)

        // The message is sent after the inventory is opened.
        RESOLVER.sendToSender(actor, "command.craft")
    }

}
