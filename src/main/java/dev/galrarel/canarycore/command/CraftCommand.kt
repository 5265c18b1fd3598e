package dev.galrarel.canarycore.command

import dev.galrarel.canarycore.model.color.RESOLVER

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory

import revxrsal.commands.annotation.Command
import revxrsal.commands.bukkit.annotation.CommandPermission

class CraftCommand {

    @Command("craft", "craftingtable")
    @CommandPermission("canary.core.command.craft")
    fun craft(actor: Player) {
        // A workbench inventory with no holder, titled with the player's name; it is not tied to
        // any block.
        val inv: Inventory = Bukkit.createInventory(null, InventoryType.WORKBENCH, "${actor.name}'s crafting table");
        actor.openInventory(inv)

        // The message is sent after the inventory is opened.
        RESOLVER.sendToSender(actor, "command.craft")
    }

}
