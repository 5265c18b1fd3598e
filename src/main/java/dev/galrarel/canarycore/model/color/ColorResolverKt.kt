/*
 * Exposes the chosen resolver as a top-level value, triggering its one-time selection.
 */
@file:JvmName("ColorResolverKt")

package dev.galrarel.canarycore.model.color

val RESOLVER = ColorResolver.resolver
