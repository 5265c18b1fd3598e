// Stand-in for Bukkit's InventoryView (org.bukkit.inventory).
package org.bukkit.inventory

interface InventoryView
