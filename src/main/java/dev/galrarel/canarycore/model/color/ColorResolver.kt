/*
 * Defines how a message path is resolved and sent to a command sender, and picks one
 * implementation once, when the companion first loads, from the messages configuration.
 */
package dev.galrarel.canarycore.model.color

import dev.galrarel.canarycore.CanaryCore
import dev.galrarel.canarycore.model.color.impl.LegacyColorResolver
import dev.galrarel.canarycore.model.color.impl.MiniMessageColorResolver
import dev.galrarel.canarycore.util.Placeholder
import org.bukkit.command.CommandSender
import java.util.Locale

interface ColorResolver {

    val name: String
    fun sendToSender(sender: CommandSender, path: String, vararg placeholders: Placeholder)

    companion object {
        val resolver: ColorResolver

        init {
            // The color-resolver key must exist or !! throws, and lowercasing makes "Legacy" and
            // "LEGACY" both select the legacy resolver.
            val name = CanaryCore.get().configurationProvider.messages.getString("color-resolver")!!.lowercase(Locale.ROOT)

            when (name) {
                "minimessage" -> resolver = MiniMessageColorResolver()
                "legacy" -> resolver = LegacyColorResolver()
                else -> throw IllegalArgumentException("Unknown color resolver: $name")
            }
        }
    }

}
