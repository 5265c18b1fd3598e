/*
 * Plugin entry point: on enable it loads the messages and license files, passes the stored license
 * key to License.verify, then registers six player commands through a Lamp command handler.
 * Configuration is reached through one ConfigurationProvider, whose lazy properties read each file
 * on first touch. Other classes reach the running instance through get().
 */
package dev.galrarel.canarycore

import dev.galrarel.canarycore.command.CraftCommand
import dev.galrarel.canarycore.command.FeedCommand
import dev.galrarel.canarycore.command.FlyCommand
import dev.galrarel.canarycore.command.GamemodeCommand
import dev.galrarel.canarycore.command.HelpopCommand
import dev.galrarel.canarycore.command.ReportCommand
import dev.galrarel.canarycore.configuration.ConfigurationProvider
import dev.galrarel.canarycore.util.License

import org.bukkit.plugin.java.JavaPlugin

import revxrsal.commands.Lamp
import revxrsal.commands.bukkit.BukkitLamp

class CanaryCore : JavaPlugin() {

    companion object {
        fun get(): CanaryCore {
            return getPlugin(CanaryCore::class.java)
        }
    }

    val configurationProvider = ConfigurationProvider()

    override fun onEnable() {
        this.logger.info("Loading Core...")
        // Runs before the license check so that the license file exists and is loaded when its key
        // is read.
        this.loadConfig()

        // A missing key falls back to a fixed text, so verify always receives a non-null string.
        License.verify(this.configurationProvider.license.getString("license-key") ?: "NO LICENSE PROVIDED")

        this.registerCommands()
        this.logger.info("Finished loading")
    }

    override fun onDisable() {
    }

    fun loadConfig() {
        // Reading each property is enough to load it.
        this.configurationProvider.messages
        this.configurationProvider.license
    }

    fun registerCommands() {
        val lamp: Lamp<*> = BukkitLamp.builder(this).build();

        lamp.register(CraftCommand())
        lamp.register(GamemodeCommand())
        lamp.register(FlyCommand())
        lamp.register(FeedCommand())
        lamp.register(HelpopCommand())
        lamp.register(ReportCommand())
    }

}
