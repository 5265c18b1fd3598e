// Stand-in for the licence server: an HTTP server on this machine that refuses every key.
package host

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** Starts it on the port given (0 for a free one); every request is answered 403 Forbidden. */
fun startLicenseServer(port: Int): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { it.sendResponseHeaders(403, -1); it.close() }
        start()
    }
