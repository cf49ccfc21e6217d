/* Stand-in for expo-splash-screen: no splash is drawn; as when the splash goes, the activity continues in the app's theme. */
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  @JvmStatic
  fun registerOnActivity(activity: Activity) {
    activity.setTheme(activity.applicationInfo.theme)
  }
}
