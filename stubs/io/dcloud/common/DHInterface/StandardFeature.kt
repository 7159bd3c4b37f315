// Stand-in for the HTML5+ runtime, which no registry serves.
package io.dcloud.common.DHInterface

import android.content.Context
import android.os.Bundle

open class StandardFeature {
    open fun onStart(context: Context?, bundle: Bundle?, strings: Array<out String>?) {}
}

fun interface IWebview { fun evalJS(js: String) }
