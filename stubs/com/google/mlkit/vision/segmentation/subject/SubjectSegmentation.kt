/*
 * Stand-in for com.google.mlkit:subject-segmentation, an on-device model that no served package
 * provides: called members only. Its plain rule for the subject: the pixels whose colour differs from
 * the top-left pixel's keep their colour, fully opaque; all others become transparent.
 */
package com.google.mlkit.vision.segmentation.subject

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.util.concurrent.Executors

object SubjectSegmentation {
  @JvmStatic
  fun getClient(options: SubjectSegmenterOptions) = SubjectSegmenter(options)
}

class SubjectSegmenterOptions private constructor(val foregroundBitmapEnabled: Boolean) {
  class Builder {
    private var foregroundBitmap = false

    fun enableForegroundBitmap() = apply { foregroundBitmap = true }

    fun build() = SubjectSegmenterOptions(foregroundBitmap)
  }
}

class SubjectSegmentationResult(val foregroundBitmap: Bitmap?)

class SubjectSegmenter(private val options: SubjectSegmenterOptions) : Closeable {
  private val executor = Executors.newSingleThreadExecutor()

  /** Segments on a background thread. */
  @Suppress("DEPRECATION")
  fun process(image: InputImage): Task<SubjectSegmentationResult> = Tasks.call(executor) {
    val bitmap = requireNotNull(image.bitmapInternal) { "Only bitmap images are segmented here" }
    SubjectSegmentationResult(if (options.foregroundBitmapEnabled) premierPlan(bitmap) else null)
  }

  override fun close() = executor.shutdown()

  private fun premierPlan(image: Bitmap): Bitmap {
    val pixels = IntArray(image.width * image.height)
    image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
    val fond = pixels[0]
    for (i in pixels.indices) {
      pixels[i] = if (pixels[i] == fond) Color.TRANSPARENT else pixels[i] or (0xFF shl 24)
    }
    return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
  }
}
