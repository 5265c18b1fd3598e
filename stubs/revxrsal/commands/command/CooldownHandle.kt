// Stand-in for Lamp's CooldownHandle (revxrsal.commands.command): one per command and player.
package revxrsal.commands.command

import java.util.concurrent.TimeUnit

class CooldownHandle {
    private var endsAt = 0L

    val isOnCooldown: Boolean get() = remainingTimeMillis() > 0

    fun remainingTimeMillis(): Long = maxOf(0L, endsAt - System.currentTimeMillis())

    fun cooldown(duration: Long, unit: TimeUnit) {
        endsAt = System.currentTimeMillis() + unit.toMillis(duration)
    }
}
