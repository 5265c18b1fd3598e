/*
 * Points the shared configuration loading at messages.yml.
 */
package dev.galrarel.canarycore.configuration.impl

import dev.galrarel.canarycore.configuration.Configuration

class MessagesConfiguration : Configuration() {

    override val fileName: String
        get() = "messages.yml"

}
