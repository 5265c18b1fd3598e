/*
 * Runs the plug-in end to end on an in-process host. TestHost tries to start CanaryCore against a
 * local licence server that refuses every key, then loads config and registers commands directly
 * so that the command tests can still run. Players join with permissions prefixed by canary.core.,
 * and run dispatches a line and returns its last reply without colour codes. TestHost is an
 * object, so all tests share one server and every player joined so far.
 */
package dev.galrarel.canarycore

import dev.galrarel.canarycore.model.color.RESOLVER
import dev.galrarel.canarycore.model.color.impl.LegacyColorResolver
import host.HostPlayer
import host.HostServer
import host.startLicenseServer
import org.bukkit.GameMode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files

/** The host enables the plug-in against the licence stand-in; then the commands are set up behind the check. */
object TestHost {
    /**
     * A fresh temporary folder on each run means no license.yml from an earlier run is found.
     */
    val server = HostServer(Files.createTempDirectory("canarycore").toFile())
    val plugin = server.load() as CanaryCore
    val commandsAfterStart: Set<String>

    init {
        // Port 0 takes any free port, and the real one is read back from address when license.yml
        // is written below.
        val licenseServer = startLicenseServer(0)
        // This is written before enable so that the licence check made while starting goes to the
        // server above, which answers 403.
        File(plugin.dataFolder, "license.yml").apply { parentFile.mkdirs() }
            .writeText("license-server: http://localhost:${licenseServer.address.port}/verify\n")
        server.enable(plugin)
        // Taken right after enable, so the first test can show that the refused start registered
        // no command.
        commandsAfterStart = server.commandMap.keys.toSet()
        licenseServer.stop(0)
        // The start was refused, so config and then commands are set up here directly for the
        // remaining tests.
        plugin.loadConfig()
        plugin.registerCommands()
    }

    /**
     * Each permission gets the canary.core. prefix, so "staff" grants canary.core.staff, the
     * permission that sendToStaff filters on.
     */
    fun join(name: String, vararg permissions: String) =
        HostPlayer(name, *permissions.map { "canary.core.$it" }.toTypedArray()).also { server.join(it) }
}

fun plain(message: String) = message.replace(Regex("\u00a7."), "")

/**
 * Only the last message is returned, and a player who has never been sent anything makes last()
 * throw.
 */
fun HostPlayer.run(line: String): String {
    TestHost.server.dispatchCommand(this, line)
    return plain(messages.last())
}

class CanaryCoreTest {
    @Test
    fun `the licence server's refusal stops the start before any command`() {
        // TestHost's init runs on first access, so this holds whichever test happens to run first.
        assertFalse(TestHost.plugin.isEnabled)
        assertEquals(emptySet<String>(), TestHost.commandsAfterStart)
    }

    @Test
    fun `craft opens a workbench under either name`() {
        val player = TestHost.join("Crafter", "command.craft")
        for (line in listOf("craft", "craftingtable")) {
            // Resetting the flag before each name proves that this name opened the workbench.
            player.workbenchOpen = false
            assertEquals("Opened a crafting table.", player.run(line))
            assertTrue(player.workbenchOpen)
        }
    }

    @Test
    fun `feed fills food and saturation, with the name from PlaceholderAPI`() {
        val player = TestHost.join("Hungry", "command.feed")
        // The reply is read raw rather than through run's result, so the colour code is part of
        // the check.
        player.run("feed")
        assertEquals("\u00a7aYou have been fed, Hungry.", player.messages.single())
        assertEquals(20, player.foodLevel)
        assertEquals(20F, player.saturation)
    }

    @Test
    fun `fly toggles flight`() {
        val player = TestHost.join("Bird", "command.fly")
        assertEquals("Flight enabled.", player.run("fly"))
        assertTrue(player.isFlying && player.allowFlight)
        // The second call has to undo the first, which shows that fly toggles rather than sets.
        assertEquals("Flight disabled.", player.run("fly"))
        assertFalse(player.isFlying)
    }

    @Test
    fun `each game mode shortcut sets its mode`() {
        // The values() order CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR lines up with gmc, gms, gma,
        // gmsp in the zip below.
        val modes = GameMode.values()
        val player = TestHost.join("Shifter", *modes.map { "command.gamemode." + it.name.lowercase() }.toTypedArray())
        for ((line, mode) in listOf("gmc", "gms", "gma", "gmsp").zip(modes)) {
            assertEquals("Game mode set to $mode.", player.run(line))
            assertEquals(mode, player.gameMode)
        }
    }

    @Test
    fun `a command without its permission changes nothing`() {
        val player = TestHost.join("Guest", "command.feed")
        // Guest holds only command.feed, so each command is refused on permission before any
        // argument is read.
        for (line in listOf("craft", "fly", "gmc", "helpop hi", "report Guest x")) {
            assertEquals("You do not have permission to execute this command.", player.run(line))
        }
        assertFalse(player.workbenchOpen)
        assertFalse(player.isFlying)
        assertEquals(GameMode.SURVIVAL, player.gameMode)
    }

    @Test
    fun `helpop reaches only staff, in its hex colour, then waits three minutes`() {
        val staff = TestHost.join("Helper", "staff")
        val other = TestHost.join("Other")
        val player = TestHost.join("Stuck", "command.helpop")
        // With no words after the name, the message argument cannot be bound, and nothing reaches
        // staff.
        assertEquals("Missing argument: string.", player.run("helpop"))
        assertEquals("Your message was sent to the staff.", player.run("helpop I am stuck in a wall"))
        // The message is compared raw so that the hex colour in its section-sign form is pinned
        // along with the legacy codes.
        assertEquals(listOf("\u00a7x\u00a7f\u00a7f\u00a7b\u00a73\u00a74\u00a77[HelpOp] \u00a77Stuck: \u00a7fI am stuck in a wall"), staff.messages)
        val wait = Regex("Wait (\\d+) seconds before you use this again.").matchEntire(player.run("helpop again"))!!
        // A range rather than exactly 180 leaves room for time passing between the two calls.
        assertTrue(wait.groupValues[1].toInt() in 170..180)
        // Staff still have one message, so the refused second helpop reached no one.
        assertEquals(1, staff.messages.size)
        assertEquals(emptyList<String>(), other.messages)
    }

    @Test
    fun `report reaches staff with both names, for an online target only`() {
        val staff = TestHost.join("Moderator", "staff")
        TestHost.join("Alex")
        val player = TestHost.join("Reporter", "command.report")
        // The words after the target name are joined into the reason, so "griefing my house" stays
        // whole.
        assertEquals("Your report was sent to the staff.", player.run("report Alex griefing my house"))
        // Nobody is not online, so the target cannot be bound and no second staff message appears
        // below.
        assertEquals("Invalid player: Nobody.", player.run("report Nobody x"))
        assertEquals(listOf("[Report] Reporter reported Alex: griefing my house"), staff.messages.map(::plain))
    }

    @Test
    fun `an unknown path sends path-not-found with the path`() {
        val player = TestHost.join("Lost")
        // Called directly, so only the resolver's handling of a missing path is tested.
        RESOLVER.sendToSender(player, "no.such.path")
        assertEquals("\u00a7cMessage not found: no.such.path", player.messages.single())
    }

    @Test
    fun `legacy colours turn codes, hex and escapes into section signs`() {
        assertEquals("\u00a7aHi \u00a7x\u00a71\u00a71\u00a72\u00a72\u00a73\u00a73x \u00a7x\u00a74\u00a74\u00a75\u00a75\u00a76\u00a76y \u00e9",
            LegacyColorResolver().color("&aHi #112233x &#445566y \\u00e9"))
    }
}
