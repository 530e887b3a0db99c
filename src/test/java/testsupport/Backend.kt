package testsupport

import backend.CmsBackend
import h6.ApiClient
import java.io.File

/** The back-end stand-in, started in-process once on a free port (or the one running at -Dbackend.url). */
object Backend {
    private val url by lazy {
        System.getProperty("backend.url") ?: "http://localhost:${CmsBackend(File("stubs/backend/cms-data.json")).start(0).address.port}/"
    }

    /** Points ApiClient at the stand-in (again, if a test moved it) and returns its address. */
    fun start(): String {
        ApiClient.baseUrl = url
        return url
    }
}
