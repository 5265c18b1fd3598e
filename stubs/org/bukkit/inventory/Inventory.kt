// Stand-in for Bukkit's inventories (org.bukkit.inventory).
package org.bukkit.inventory

import org.bukkit.event.inventory.InventoryType

interface InventoryHolder

interface Inventory {
    val holder: InventoryHolder?
    val type: InventoryType
    val title: String
}
