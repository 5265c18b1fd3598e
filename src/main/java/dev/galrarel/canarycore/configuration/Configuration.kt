/*
 * Base for YAML files in the plugin's data folder. A subclass names the file. loadConfig copies
 * the bundled resource of that name when the file is absent, then loads it and writes it back.
 */
package dev.galrarel.canarycore.configuration

import dev.galrarel.canarycore.CanaryCore

import java.io.File

import org.bukkit.configuration.file.YamlConfiguration

abstract class Configuration : YamlConfiguration() {

    /**
     * Lazy because fileName is abstract and is not available while the base class is constructed.
     */
    private val file: File by lazy { File(CanaryCore.get().dataFolder, fileName) }

    companion object {
        /**
         * Shared by every subclass. The first instance to call getConfig is returned to all later
         * callers.
         */
        var config: Configuration? = null
    }

    fun getConfig(): Configuration {
        if (config == null)
            config = this

        return config!!
    }

    fun loadConfig() : Configuration {
        if (!file.exists()) {
            CanaryCore.get().saveResource(file.name, false)
        }

        reload()

        return this
    }

    abstract val fileName: String

    private fun reload() {
        super.load(file)
        // Writing straight after loading rewrites the file in YamlConfiguration's own layout.
        super.save(file)
    }

    fun save() {
        super.save(file)
    }

}
