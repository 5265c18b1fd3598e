/*
 * Sends configured messages as Adventure components parsed from MiniMessage tags, after the same
 * placeholder substitution the legacy resolver performs.
 */
package dev.galrarel.canarycore.model.color.impl

import dev.galrarel.canarycore.CanaryCore
import dev.galrarel.canarycore.model.color.ColorResolver
import dev.galrarel.canarycore.util.Placeholder
import me.clip.placeholderapi.PlaceholderAPI
import net.kyori.adventure.platform.bukkit.BukkitAudiences
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

class MiniMessageColorResolver : ColorResolver {

    /**
     * Built from the plugin instance at construction, so the plugin must already be available.
     */
    val audience: BukkitAudiences = BukkitAudiences.create(CanaryCore.get())
    val mm: MiniMessage = MiniMessage.miniMessage()

    override val name: String
        get() = "MINIMESSAGE"

    override fun sendToSender(sender: CommandSender, path: String, vararg placeholders: Placeholder) {
        var string = CanaryCore.get().configurationProvider.messages.getString(path)
            ?: CanaryCore.get().configurationProvider.messages.getString("path-not-found")!!
        string = Placeholder("[path]", path).replaceInString(string)

        placeholders.forEach { string = it.replaceInString(string) }

        if (sender is Player) {
            string = PlaceholderAPI.setPlaceholders(sender, string)
        }

        // Parsing happens after all substitutions, so placeholder values can also carry
        // MiniMessage tags.
        audience.sender(sender).sendMessage(mm.deserialize(string))

    }
}
