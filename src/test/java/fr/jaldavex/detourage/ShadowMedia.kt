package fr.jaldavex.detourage

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric's own `getBitmap` answers a blank bitmap whatever the file: this one decodes it, as Android does. */
@Implements(MediaStore.Images.Media::class)
class ShadowMedia {
  companion object {
    @JvmStatic
    @Implementation
    fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
  }
}
