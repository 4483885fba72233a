package com.scantide.mobile

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A local site for the scans: each path answers with a status and headers, GET and HEAD alike. */
class Site(private val routes: Map<String, Pair<Int, List<Pair<String, String>>>>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, headers) = routes[exchange.requestURI.path] ?: (404 to emptyList())
            val head = exchange.requestMethod == "HEAD" && headers.any { it.first == "X-Head" }
            headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            exchange.sendResponseHeaders(if (head) 405 else status, -1)
            exchange.close()
        }
        start()
    }

    val base = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
