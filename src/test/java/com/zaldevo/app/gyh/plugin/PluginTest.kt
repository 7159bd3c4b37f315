/*
 * Runs a plugin's permission call under Robolectric and checks the callback text it returns.
 * callback declares and grants the given permissions, starts the service, then collects the
 * strings the plugin emits. Host prints that text for system properties, and PluginTest asserts
 * the logging and status codes.
 */
package com.zaldevo.app.gyh.plugin

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// The host: the app holds `granted` and starts, then a page calls permission.
fun callback(args: String, vararg granted: String) = with(getApplication()) {
    // With no granted names the app neither declares nor holds any permission.
    shadowOf(packageManager).getInternalMutablePackageInfo(packageName).requestedPermissions = granted
    shadowOf(this).grantPermissions(*granted)
    MineTestService().onStart(this, null, null)
    var call = ""
    // Each string passed to the lambda is appended in order, so call holds the full output.
    MineTestPlugin2().permission({ call += it }, JSONArray(args))
    call
}

@RunWith(RobolectricTestRunner::class)
class Host {
    /**
     * args is parsed as a JSONArray, and granted is split on commas.
     */
    @Test fun run() = println(callback(System.getProperty("args"), *System.getProperty("granted", "").split(",").toTypedArray()))
}

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    @Test fun start() {
        MineTestService().onStart(null, null, null)
        MineTestService().onStart(getApplication(), null, null)
        // Two starts, one with a null context, must yield exactly one onStart log line.
        assertEquals(1, ShadowLog.getLogs().count { "onStart" in it.msg })
    }

    @Test fun permission() {
        val camera = "android.permission.CAMERA"
        // Status 1 matches JSUtil.OK for a held permission; a missing permission or an empty list
        // gives 2, JSUtil.ERROR.
        assertEquals("""callback(["cb",1,"权限请求成功！",false])""", callback("""[["$camera"],"cb"]""", camera))
        assertEquals("""callback(["cb",2,"权限请求失败！",false])""", callback("""[["$camera"],"cb"]"""))
        assertEquals("""callback(["cb",2,"请填写要申请的权限！",false])""", callback("""[[],"cb"]"""))
    }
}
