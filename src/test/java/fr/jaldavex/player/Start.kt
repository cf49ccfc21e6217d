package fr.jaldavex.player

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import com.google.mlkit.common.internal.MlKitInitProvider
import expo.modules.ExpoReactHost
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Android starts the manifest's providers once a process; Robolectric starts none. */
private val mlKitInitProvider by lazy {
  Robolectric.setupContentProvider(MlKitInitProvider::class.java, "fr.jaldavex.player.mlkitinitprovider")
}

/** Starts the app as Android does: ML Kit's init provider, then the manifest's launcher activity, resumed. */
fun startApp(): Activity {
  mlKitInitProvider
  val app = RuntimeEnvironment.getApplication()
  val launch = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
  @Suppress("UNCHECKED_CAST")
  val activity = Class.forName(launch.component!!.className) as Class<Activity>
  return Robolectric.buildActivity(activity, launch).setup().get()
}

/** What JavaScript's `requireNativeModule("Detourage").detourer(entree, sortie)` does, through the app's host. */
fun detourer(activity: Activity, entree: String, sortie: String): Any? =
  ((activity.application as MainApplication).reactHost as ExpoReactHost).callAsync("Detourage", "detourer", entree, sortie).get()

/** The component that the activity shows. */
fun component(activity: Activity) = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text

/** The app's start: `mvn test -Dtest=Start [-Dentree=photo.png -Dsortie=out.png]`; the normal test run leaves it out. */
@RunWith(RobolectricTestRunner::class)
class Start {
  @Test
  fun start() {
    val activity = startApp()
    val stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity)
    val theme = activity.resources.getResourceEntryName(shadowOf(activity).callGetThemeResId())
    println("${activity.application.javaClass.name} started ${activity.javaClass.name} ($stage)")
    println("showing component \"${component(activity)}\" in theme $theme")
    val entree = File(System.getProperty("entree") ?: return).toURI().toString()
    val sortie = File(System.getProperty("sortie")).toURI().toString()
    println("detourer: " + runCatching { detourer(activity, entree, sortie) }.fold({ it }, { it.cause ?: it }))
  }
}
