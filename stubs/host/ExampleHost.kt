// The example host (the start): runs the licence-server stand-in, loads CanaryCore from plugin.yml
// into the stand-in server under ./plugins, enables it and prints what happened.
package host

import java.io.File

/** The port of the licence server that the bundled license.yml names. */
const val LICENSE_PORT = 8439

fun main() {
    val licenseServer = startLicenseServer(LICENSE_PORT)
    val server = HostServer(File("."))
    val plugin = server.load()
    println("Loaded ${plugin.name} into ${plugin.dataFolder}")
    server.enable(plugin)
    println("${plugin.name} enabled: ${plugin.isEnabled}; commands registered: ${server.commandMap.keys.sorted()}")
    licenseServer.stop(0)
}
