/*
 * Sends configured messages as legacy color text, substituting placeholders first and then
 * converting hex and ampersand codes.
 */
package dev.galrarel.canarycore.model.color.impl

import dev.galrarel.canarycore.CanaryCore
import dev.galrarel.canarycore.model.color.ColorResolver
import dev.galrarel.canarycore.util.Placeholder
import me.clip.placeholderapi.PlaceholderAPI
import net.md_5.bungee.api.ChatColor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import java.util.regex.Pattern

class LegacyColorResolver : ColorResolver {

    override val name: String
        get() = "LEGACY"

    override fun sendToSender(sender: CommandSender, path: String, vararg placeholders: Placeholder) {
        // A missing path falls back to path-not-found, which must itself exist or !! throws.
        var string = CanaryCore.get().configurationProvider.messages.getString(path)
            ?: CanaryCore.get().configurationProvider.messages.getString("path-not-found")!!
        // [path] is replaced before caller placeholders, so the fallback message can show which
        // path was missing.
        string = Placeholder("[path]", path).replaceInString(string)

        placeholders.forEach { string = it.replaceInString(string) }

        if (sender is Player) {
            // PlaceholderAPI runs only for players, after the plugin's own placeholders.
            string = PlaceholderAPI.setPlaceholders(sender, string)
        }

        sender.sendMessage(color(string))
    }

    fun color(str: String): String {
        var result = str
        // Turn literal \uXXXX sequences into their characters
        var matcher = Pattern.compile("\\\\u[a-fA-F0-9]{4}").matcher(result)
        while (matcher.find()) {
            val code = matcher.group()
            val c = code.replace("\\u", "").toInt(16).toChar().toString()
            result = result.replace(code, c)
        }
        // A bare #RRGGBB not preceded by & gets an & prefix, so #ff0000 becomes &#ff0000 and both
        // forms share the next step.
        matcher = Pattern.compile("(?<!&)#([a-fA-F0-9]{6})").matcher(result)
        val buffer = StringBuilder()
        while (matcher.find()) {
            matcher.appendReplacement(buffer, "&#" + matcher.group(1))
        }
        matcher.appendTail(buffer)
        result = buffer.toString()
        matcher = Pattern.compile("&#[a-fA-F0-9]{6}").matcher(result)
        while (matcher.find()) {
            val color = matcher.group()
            val hexColor = color.replace("&#", "#")
            // Every occurrence of &#ff0000 is swapped for the Bungee hex color built from #ff0000.
            result = result.replace(color, ChatColor.of(hexColor).toString())
        }
        // Remaining & codes such as &a become section-sign codes last, after hex handling has
        // consumed its ampersands.
        return org.bukkit.ChatColor.translateAlternateColorCodes('&', result)
    }
}
