// Stand-in for Bukkit's InventoryType (org.bukkit.event.inventory).
package org.bukkit.event.inventory

enum class InventoryType { WORKBENCH }
