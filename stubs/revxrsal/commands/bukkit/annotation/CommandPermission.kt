// Stand-in for Lamp's @CommandPermission (revxrsal.commands.bukkit.annotation).
package revxrsal.commands.bukkit.annotation

@Target(AnnotationTarget.FUNCTION)
annotation class CommandPermission(val value: String)
