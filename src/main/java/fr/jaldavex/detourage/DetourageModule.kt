/*
 * Exposes an asynchronous "detourer" function to JavaScript that cuts the foreground subject out
 * of an image and saves it as a PNG. The input URI is decoded and passed to ML Kit subject
 * segmentation, which returns a foreground bitmap with a transparent background. That bitmap is
 * cropped to the box of sufficiently opaque pixels, then scaled and encoded repeatedly until the
 * file is small enough. The PNG is written to the output path, and the call returns its URI and
 * final size. It returns null when there is no foreground or no opaque pixel, and a new segmenter
 * is created and closed on each call.
 */
package fr.jaldavex.detourage

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Module Expo qui détoure le premier plan d'une image (ML Kit),
 * recadre au sujet, redimensionne, et écrit un PNG transparent.
 *
 * Renvoie null si aucun sujet n'est détecté.
 */
class DetourageModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("Detourage")

    AsyncFunction("detourer") { entree: String, sortie: String ->
      detourer(entree, sortie)
    }
  }

  private fun detourer(entree: String, sortie: String): Map<String, Any>? {
    val context = appContext.reactContext
      ?: throw IllegalStateException("Contexte Android indisponible")

    val image = InputImage.fromFilePath(context, Uri.parse(entree))
    val segmenteur = SubjectSegmentation.getClient(
      SubjectSegmenterOptions.Builder().enableForegroundBitmap().build()
    )

    try {
      // Tasks.await blocks this thread until segmentation ends; if the task fails, it rethrows the
      // failure wrapped in an ExecutionException.
      val resultat = Tasks.await(segmenteur.process(image))
      val premierPlan = resultat.foregroundBitmap ?: return null

      // A foreground that is transparent throughout, or nearly so, gives no box and so a null
      // result.
      val boite = boiteOpaque(premierPlan) ?: return null
      val recadre = Bitmap.createBitmap(premierPlan, boite.left, boite.top, boite.width(), boite.height())

      // Réduction progressive jusqu'à passer sous le poids cible.
      var facteur = min(1f, COTE_MAX / maxOf(recadre.width, recadre.height))
      var rendu: Bitmap
      var octets: ByteArray
      var largeur = 0
      var hauteur = 0
      // A 1800x1200 crop starts at factor 0.5, which gives 900x600; a 600x400 crop keeps factor 1
      // and is never enlarged.
      do {
        largeur = max(1, (recadre.width * facteur).roundToInt())
        hauteur = max(1, (recadre.height * facteur).roundToInt())
        // At factor 1 the rounded width equals the crop width, so the crop is reused instead of
        // copied.
        rendu = if (largeur == recadre.width) recadre
        else Bitmap.createScaledBitmap(recadre, largeur, hauteur, true)
        val flux = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality value, so only smaller dimensions reduce the
        // byte count.
        rendu.compress(Bitmap.CompressFormat.PNG, 100, flux)
        octets = flux.toByteArray()
        // The factor goes 1, 0.8, 0.64 and so on; once it drops below 0.2 the loop stops after
        // that encoding, even if the bytes still exceed POIDS_MAX.
        if (octets.size <= POIDS_MAX || facteur < 0.2f) break
        facteur *= 0.8f
      } while (true)

      // requireNotNull throws IllegalArgumentException when the output URI has no path component.
      val cible = File(requireNotNull(Uri.parse(sortie).path) { "Chemin de sortie invalide" })
      cible.parentFile?.mkdirs()
      cible.writeBytes(octets)

      // The returned width and height are the final scaled size, not the cropped size.
      return mapOf(
        "uri" to Uri.fromFile(cible).toString(),
        "largeur" to largeur,
        "hauteur" to hauteur
      )
    } finally {
      // This runs on every exit, including the null returns and any exceptions.
      segmenteur.close()
    }
  }

  /** Boîte englobante des pixels suffisamment opaques (évite les marges transparentes). */
  private fun boiteOpaque(image: Bitmap): Rect? {
    // The minimums start past the edges and the maximums at -1, so the first opaque pixel sets all
    // four.
    var minX = image.width
    var minY = image.height
    var maxX = -1
    var maxY = -1
    val ligne = IntArray(image.width)
    for (y in 0 until image.height) {
      // The pixels are read one row at a time, so only a single row's array is held in memory.
      image.getPixels(ligne, 0, image.width, 0, y, image.width, 1)
      for (x in ligne.indices) {
        // An unsigned shift of the ARGB int leaves only the alpha byte, in the range 0..255.
        val alpha = ligne[x] ushr 24
        if (alpha > SEUIL_ALPHA) {
          if (x < minX) minX = x
          if (x > maxX) maxX = x
          if (y < minY) minY = y
          if (y > maxY) maxY = y
        }
      }
    }
    if (maxX < minX || maxY < minY) return null
    // Rect treats right and bottom as exclusive; a single opaque pixel at (5,7) gives
    // Rect(5,7,6,8).
    return Rect(minX, minY, maxX + 1, maxY + 1)
  }

  private companion object {
    const val POIDS_MAX = 1_900_000 // ~1,9 Mo
    /**
     * This is the cap in pixels on the crop's longer side before the size loop starts.
     */
    const val COTE_MAX = 900f
    /**
     * Only pixels with alpha above 24 out of 255 count toward the box.
     */
    const val SEUIL_ALPHA = 24
  }
}
