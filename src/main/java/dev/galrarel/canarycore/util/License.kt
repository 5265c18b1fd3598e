package dev.galrarel.canarycore.util

import dev.galrarel.canarycore.CanaryCore

import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

object License {

    /**
     * Asks the licence server named by license.yml's "license-server" about the key. Anything but
     * a yes (HTTP 200), or no answer at all, throws, which stops the start.
     */
    fun verify(key: String) {
        // A missing "license-server" key throws here, which also stops the start.
        val server = CanaryCore.get().configurationProvider.license.getString("license-server")!!
        // Encoding keeps an & or a space in the key from splitting the query.
        val connection = URI("$server?key=${URLEncoder.encode(key, Charsets.UTF_8)}").toURL().openConnection() as HttpURLConnection
        val code = connection.responseCode

        if (code != 200)
            throw IllegalStateException("License refused by $server (HTTP $code)")
    }

}
