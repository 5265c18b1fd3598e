package dev.galrarel.canarycore.util

import dev.galrarel.canarycore.model.color.RESOLVER

import org.bukkit.Bukkit
import org.bukkit.entity.Player

/**
 * Sends the "helpop" message to the staff, then "command.helpop" to the sender.
 */
fun Player.sendHelpop(message: String) {
    sendToStaff("helpop", Placeholder("[player]", name), Placeholder("[message]", message))

    RESOLVER.sendToSender(this, "command.helpop")
}

/**
 * Sends a messages.yml path to every online player holding "canary.core.staff".
 */
fun sendToStaff(path: String, vararg placeholders: Placeholder) {
    // Staff are picked on each call; with none online the message goes nowhere and no error is
    // raised.
    Bukkit.getOnlinePlayers()
        .filter { it.hasPermission("canary.core.staff") }
        .forEach { RESOLVER.sendToSender(it, path, *placeholders) }
}
