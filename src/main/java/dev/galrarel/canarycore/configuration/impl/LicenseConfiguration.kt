package dev.galrarel.canarycore.configuration.impl

import dev.galrarel.canarycore.configuration.Configuration

class LicenseConfiguration : Configuration() {

    /**
     * Names the file this configuration reads; License.verify reads its "license-server" key.
     */
    override val fileName: String
        get() = "license.yml"

}
