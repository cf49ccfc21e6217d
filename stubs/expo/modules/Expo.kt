/*
 * Stand-in for the Expo classes that the app calls (Expo runs inside React Native, which cannot run on
 * the JVM). Called members only. The host plays the JavaScript side: it links the modules of the app's
 * package list and lets a caller do what `requireNativeModule(name).function(...)` does.
 */
package expo.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import expo.modules.kotlin.modules.AppContext
import expo.modules.kotlin.modules.Module
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

/** Hands the activity's calls to the wrapped delegate. */
class ReactActivityDelegateWrapper(
  activity: ReactActivity,
  isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
}

/** No package here registers an application lifecycle listener: there is no one to tell. */
object ApplicationLifecycleDispatcher {
  @JvmStatic
  fun onApplicationCreate(application: Application) {}

  @JvmStatic
  fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}

/** The Expo modules that autolinking found. */
class ExpoModulesPackage(val moduleClasses: List<Class<out Module>>) : ReactPackage

object ExpoReactHostFactory {
  @JvmStatic
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
    ExpoReactHost(context, packageList)
}

class ExpoReactHost(context: Context, packageList: List<ReactPackage>) : ReactHost {
  private val appContext = AppContext(context)
  private val modules = packageList.filterIsInstance<ExpoModulesPackage>()
    .flatMap { it.moduleClasses }
    .map { type -> type.getDeclaredConstructor().newInstance().also { it.appContext = appContext }.definition() }
    .associateBy { it.name }
  private val moduleQueue = Executors.newSingleThreadExecutor { Thread(it, "expo.modules.AsyncFunctionQueue").apply { isDaemon = true } }

  override fun createSurface(context: Context, moduleName: String): View = TextView(context).apply { text = moduleName }

  /** Runs the module's async function on the module queue; the future settles as the promise would. */
  fun callAsync(module: String, function: String, vararg args: Any?): CompletableFuture<Any?> {
    val body = requireNotNull(modules[module]?.asyncFunctions?.get(function)) { "No native function $module.$function" }
    return CompletableFuture.supplyAsync({ body(args.toList()) }, moduleQueue)
  }
}
