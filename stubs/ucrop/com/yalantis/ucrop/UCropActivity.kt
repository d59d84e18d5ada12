// Stand-in for uCrop's UCropActivity (com.github.yalantis:ucrop), which no registry here serves.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.IOException

/** Crops the source image to a centred square, writes it as JPEG to the destination, and finishes. */
class UCropActivity : Activity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
            val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Cannot decode $source")
            // No crop screen appears, and the crop options are ignored, unlike uCrop, which lets
            // the user choose the area.
            val side = minOf(bitmap.width, bitmap.height)
            val square = Bitmap.createBitmap(
                bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side
            )
            val output = contentResolver.openOutputStream(destination)
                ?: throw IOException("Cannot write $destination")
            if (!output.use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }) {
                throw IOException("Cannot encode $destination")
            }
            // Only the output URI is returned, unlike uCrop, which also adds size and offset
            // extras.
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }
}
