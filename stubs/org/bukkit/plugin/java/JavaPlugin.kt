// Stand-in for Bukkit's JavaPlugin (org.bukkit.plugin.java); the stand-in host sets its
// description and data folder before it enables the plug-in.
package org.bukkit.plugin.java

import org.bukkit.Bukkit
import org.bukkit.Server
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginDescriptionFile
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import java.util.logging.Logger

abstract class JavaPlugin : Plugin {
    override lateinit var description: PluginDescriptionFile
    lateinit var dataFolder: File
    var isEnabled = false
    override val name: String get() = description.name
    override val server: Server get() = Bukkit.server
    val logger: Logger by lazy { Logger.getLogger(name) }

    open fun onEnable() {}

    open fun onDisable() {}

    /** Copies a resource of the plug-in's jar into the data folder. */
    fun saveResource(resourcePath: String, replace: Boolean) {
        val out = File(dataFolder, resourcePath)
        // Returns silently here; Bukkit logs a warning that the file already exists.
        if (out.exists() && !replace) return
        out.parentFile.mkdirs()
        javaClass.classLoader.getResourceAsStream(resourcePath)!!.use { Files.copy(it, out.toPath(), REPLACE_EXISTING) }
    }

    companion object {
        @JvmStatic
        fun <T : JavaPlugin> getPlugin(clazz: Class<T>): T =
            clazz.cast(Bukkit.server.pluginManager.plugins.first { clazz.isInstance(it) })
    }
}
