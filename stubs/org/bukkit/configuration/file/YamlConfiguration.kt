// Stand-in for Bukkit's YamlConfiguration (org.bukkit.configuration.file), on SnakeYAML.
package org.bukkit.configuration.file

import org.yaml.snakeyaml.DumperOptions
import org.yaml.snakeyaml.Yaml
import java.io.File

open class YamlConfiguration {
    private var root: Map<*, *> = emptyMap<String, Any>()
    private val yaml = Yaml(DumperOptions().apply { defaultFlowStyle = DumperOptions.FlowStyle.BLOCK })

    fun load(file: File) {
        root = file.reader().use { yaml.load<Map<*, *>>(it) } ?: emptyMap<String, Any>()
    }

    fun save(file: File) = file.writeText(yaml.dump(root))

    /** Reads a dotted path, such as "command.fly.enabled", through the nested sections. */
    fun getString(path: String): String? =
        path.split('.').fold(root as Any?) { section, key -> (section as? Map<*, *>)?.get(key) }?.toString()
}
