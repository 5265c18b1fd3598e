// Stand-in for Bukkit's command senders (org.bukkit.command).
package org.bukkit.command

interface CommandSender {
    val name: String
    fun sendMessage(message: String)
    fun hasPermission(name: String): Boolean
}

interface ConsoleCommandSender : CommandSender
