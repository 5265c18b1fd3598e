// Stand-in for the PlaceholderAPI server plug-in (me.clip.placeholderapi), which no registry
// serves: fills in %player_name% and leaves other text alone.
package me.clip.placeholderapi

import org.bukkit.entity.Player

object PlaceholderAPI {
    @JvmStatic
    fun setPlaceholders(player: Player, text: String): String = text.replace("%player_name%", player.name)
}
