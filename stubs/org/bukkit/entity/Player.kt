// Stand-in for Bukkit's Player (org.bukkit.entity): only the members CanaryCore and adventure call.
package org.bukkit.entity

import org.bukkit.GameMode
import org.bukkit.Location
import org.bukkit.OfflinePlayer
import org.bukkit.command.CommandSender
import org.bukkit.inventory.InventoryView

interface Player : CommandSender, OfflinePlayer {
    var foodLevel: Int
    var saturation: Float
    var isFlying: Boolean
    var allowFlight: Boolean
    var gameMode: GameMode
    fun openWorkbench(location: Location?, force: Boolean): InventoryView?
}
