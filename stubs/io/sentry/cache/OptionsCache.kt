// Stand-ins for Sentry's options cache under its shrunk names: f_2 keeps option values as JSON files
// under <cache dir>/.options-cache (its options, a, are reduced to that cache directory); b_2 deletes
// such a file.
package io.sentry.cache

import app.webview.BackgroundTask
import org.json.JSONObject
import java.io.File

class f_2(@JvmField val a: File) {
    /** Stores the value as a JSON string in the file of that name. */
    fun i(value: String, fileName: String) {
        val file = File(File(a, ".options-cache"), fileName)
        file.parentFile!!.mkdirs()
        file.writeText(JSONObject.quote(value))
    }

    /**
     * The environment changed: stores it, or deletes the stored one when null (BackgroundTask
     * mode 5). It runs at once: the options' executor is not rebuilt.
     */
    fun setEnvironment(environment: String?) = BackgroundTask(this, environment).run()
}

object b_2 {
    @JvmStatic
    fun a(cacheDir: File, dirName: String, fileName: String) {
        File(File(cacheDir, dirName), fileName).delete()
    }
}
