// Stand-in for the HTML5+ runtime, which no registry serves.
package io.dcloud.common.util

import io.dcloud.common.DHInterface.IWebview
import org.json.JSONArray

object JSUtil {
    const val OK = 1
    const val ERROR = 2
    fun execCallback(webview: IWebview, id: String, message: String, status: Int, keep: Boolean) =
        webview.evalJS("callback(${JSONArray(listOf(id, status, message, keep))})")
}
