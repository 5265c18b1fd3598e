// Stand-in for Lamp's annotations (revxrsal.commands.annotation); Lamp is not served in the
// version CanaryCore uses.
package revxrsal.commands.annotation

import java.util.concurrent.TimeUnit

@Target(AnnotationTarget.FUNCTION)
annotation class Command(vararg val value: String)

/** Marks the CooldownHandle parameter; the command itself starts the cooldown through the handle. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Cooldown(val value: Long, val unit: TimeUnit = TimeUnit.SECONDS)
