/*
 * Checks the launcher activity as Android starts it: its application, shown component and theme,
 * then what back does. The last test fakes Android R by rewriting Build.VERSION.SDK_INT and
 * restores it in finally, so later tests in the same JVM see the real level.
 */
@file:Suppress("DEPRECATION") // Activity.onBackPressed, which the back button calls

package fr.jaldavex.player

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun startShowsMainInAppTheme() {
    val activity = startApp() as MainActivity
    assertTrue(activity.application is MainApplication)
    assertEquals("main", component(activity))
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
  }

  @Test
  fun backFinishesOnSAndLater() {
    val activity = startApp()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backOnRMovesRootTaskBackAndFinishesOthers() {
    val root = startApp()
    val other = startApp()
    // Only the second activity is marked as not task root, so back takes the other path for it.
    shadowOf(other).setIsTaskRoot(false)
    val sdk = Build.VERSION.SDK_INT
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      root.onBackPressed()
      other.onBackPressed()
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
    assertTrue(shadowOf(root).isTaskMovedToBack)
    assertFalse(root.isFinishing)
    assertTrue(other.isFinishing)
  }
}
