/*
 * Exposes a JavaScript-callable method whose arguments are a JSON array: a list of Android
 * permission names first, then a callback ID. The names are copied into a string array and
 * requested through PermissionUtils. The calling webview gets a single OK or ERROR callback, with
 * keep-callback off.
 */
package com.zaldevo.app.gyh.plugin

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PermissionUtils

import io.dcloud.common.DHInterface.IWebview
import io.dcloud.common.DHInterface.StandardFeature
import io.dcloud.common.util.JSUtil

import org.json.JSONArray

class MineTestPlugin2 : StandardFeature(){

    fun permission(iWebview :IWebview , jsonArray: JSONArray) {
        val callbackID = jsonArray.optString(1)
        val permissionsJsonArray = jsonArray.optJSONArray(0)
        // A null array yields size 0, so a missing or empty list falls through to the error
        // callback.
        val dataSize = permissionsJsonArray?.length() ?: 0
        if (ObjectUtils.isNotEmpty(permissionsJsonArray) && dataSize > 0) {
            // The "0", "1", … initial values are placeholders that the loop below overwrites.
            val permissions: Array<String> =  Array(dataSize){""+it}
            for (it in 0 until dataSize) {
                permissions[it] = permissionsJsonArray.optString(it)
            }
            getPermissions(permissions, iWebview, callbackID)
        } else {
            JSUtil.execCallback(iWebview, callbackID, "请填写要申请的权限！", JSUtil.ERROR, false)
        }
    }

    /**
     * 权限申请
     */
    private fun getPermissions(permissions: Array<String>, webView: IWebview, callbackID: String) {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                JSUtil.execCallback(webView, callbackID, "权限请求成功！", JSUtil.OK, false)
            }

            override fun onDenied() {
                JSUtil.execCallback(webView, callbackID, "权限请求失败！", JSUtil.ERROR, false)
            }
        }).request()
    }
}
