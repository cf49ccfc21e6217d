/*
 * Drives the Detourage native module under Robolectric: each test draws red shapes on a white PNG
 * in a temporary folder and calls detourer through the app's host, as JavaScript would. It then
 * checks the returned map and the PNG written at the output URI for crop box, size limits and
 * failures.
 */
package fr.jaldavex.detourage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import fr.jaldavex.player.detourer
import fr.jaldavex.player.startApp
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetourageModuleTest {
  @get:Rule
  val dossier = TemporaryFolder()

  /**
   * Lazy, so the app starts once per test, and only in tests that use it.
   */
  private val app by lazy { startApp() }

  /** A white image of [largeur] x [hauteur] px on which [dessin] draws the subject, saved as PNG. */
  private fun image(largeur: Int, hauteur: Int, dessin: (Canvas) -> Unit): String {
    val bitmap = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    dessin(Canvas(bitmap))
    val fichier = dossier.newFile()
    fichier.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(fichier).toString()
  }

  private fun rouge() = Paint().apply { color = Color.RED }

  private fun sortie() = Uri.fromFile(File(dossier.root, "sortie/detoure.png")).toString()

  @Test
  fun cropsTheSubjectToItsBoxWithTransparentSurroundings() {
    // An L: a bar from (40, 30) to (140, 50) and a post from (40, 30) to (60, 110).
    val entree = image(200, 150) { it.drawRect(40f, 30f, 140f, 50f, rouge()); it.drawRect(40f, 30f, 60f, 110f, rouge()) }
    // drawRect's right and bottom edges are exclusive, so the L's box is 140 - 40 = 100 wide and
    // 110 - 30 = 80 high.
    val resultat = detourer(app, entree, sortie()) as Map<*, *>
    assertEquals(mapOf("uri" to sortie(), "largeur" to 100, "hauteur" to 80), resultat)
    val png = BitmapFactory.decodeFile(Uri.parse(sortie()).path)
    assertEquals(100 to 80, png.width to png.height)
    // In cropped coordinates (0, 0) is the L's corner at (40, 30); (99, 79) lies outside both
    // bars, so it must be transparent.
    assertEquals(Color.RED, png.getPixel(0, 0))
    assertEquals(Color.RED, png.getPixel(10, 79))
    assertEquals(0, Color.alpha(png.getPixel(99, 79)))
  }

  @Test
  fun shrinksToNineHundredPixelsThenUnderTheWeightLimit() {
    val grand = detourer(app, image(1300, 700) { it.drawRect(50f, 50f, 1250f, 650f, rouge()) }, sortie()) as Map<*, *>
    // The 1200 x 600 box scaled to a longer side of 900 gives 900 x 450.
    assertEquals(900 to 450, grand["largeur"] to grand["hauteur"])

    val bruit = image(1000, 1000) { canvas ->
      val random = Random(1)
      // Red under 200 keeps every noise pixel off white; the fixed seed makes the PNG size
      // repeatable from run to run.
      val pixels = IntArray(900 * 900) { Color.rgb(random.nextInt(200), random.nextInt(256), random.nextInt(256)) }
      canvas.drawBitmap(Bitmap.createBitmap(pixels, 900, 900, Bitmap.Config.ARGB_8888), 50f, 50f, null)
    }
    val leger = detourer(app, bruit, sortie()) as Map<*, *>
    // Noise compresses badly, so the expected size drops below 900, to 720 x 720.
    assertEquals(720 to 720, leger["largeur"] to leger["hauteur"])
    assertTrue(File(Uri.parse(sortie()).path!!).length() <= 1_900_000)
  }

  @Test
  fun answersNullWithoutSubjectAndFailsWithoutOutputPath() {
    assertNull(detourer(app, image(50, 50) {}, sortie()))
    // get() wraps the module's failure in ExecutionException, so the message is read from its
    // cause.
    val erreur = assertThrows(ExecutionException::class.java) {
      detourer(app, image(50, 50) { it.drawRect(10f, 10f, 20f, 20f, rouge()) }, "mailto:x")
    }
    assertEquals("Chemin de sortie invalide", erreur.cause?.message)
    // A failed call must leave no output folder behind.
    assertFalse(File(dossier.root, "sortie").exists())
  }
}
