/*
 * Stand-in for the React Native classes that the app calls: the JavaScript engine, the renderer and
 * the native libraries cannot run on the JVM. Called members only.
 */
package com.facebook.react

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import expo.modules.ExpoModulesPackage
import fr.jaldavex.detourage.DetourageModule

interface ReactApplication {
  val reactHost: ReactHost
}

interface ReactPackage

/** The app's host. With no renderer here, a surface is a plain view naming its component. */
interface ReactHost {
  fun createSurface(context: Context, moduleName: String): View
}

/** What autolinking generates from the app's dependencies: Expo's package, with the local module. */
class PackageList(application: Application) {
  val packages: ArrayList<ReactPackage> = arrayListOf(ExpoModulesPackage(listOf(DetourageModule::class.java)))
}

object ReactNativeApplicationEntryPoint {
  /** No native library can load on the JVM: nothing to do. */
  @JvmStatic
  fun loadReactNative(context: Context) {}
}

/** Shows the main component as the activity's content, through the app's host. */
open class ReactActivityDelegate(private val activity: ReactActivity, val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) {
    val host = (activity.application as ReactApplication).reactHost
    activity.setContentView(host.createSurface(activity, requireNotNull(mainComponentName)))
  }
}
