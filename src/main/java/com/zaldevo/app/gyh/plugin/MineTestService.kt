/*
 * When the feature starts, it initialises the utility library with the application context and
 * logs "onStart" at warning level. Nothing happens if the context is null.
 */
package com.zaldevo.app.gyh.plugin

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

import io.dcloud.common.DHInterface.StandardFeature

class MineTestService: StandardFeature(){
    override fun onStart(context: Context?, bundle: Bundle?, strings: Array<out String>?) {
        super.onStart(context, bundle, strings)
        context?.apply {
            Utils.init(this.applicationContext as Application)
            LogUtils.w("onStart")
        }
    }

}
