// Stand-in for Bukkit's events (org.bukkit.event): what adventure registers its listeners with.
package org.bukkit.event

interface Listener

abstract class Event

enum class EventPriority { LOWEST, MONITOR }
