/*
 * Holds the two configuration files as lazy properties, so each is loaded only on first access and
 * then kept.
 */
package dev.galrarel.canarycore.configuration

import dev.galrarel.canarycore.configuration.impl.LicenseConfiguration
import dev.galrarel.canarycore.configuration.impl.MessagesConfiguration

class ConfigurationProvider {

    val messages: Configuration by lazy { MessagesConfiguration().loadConfig() }
    val license: Configuration by lazy { LicenseConfiguration().loadConfig() }

}
