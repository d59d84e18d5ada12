package com.valvorix.gatir.services

import com.valvorix.gatir.view.AppImageView

/**
 * Fresco fetches, caches and shows the image; Fresco must be initialized first.
 */
class FrescoImageLoadingService : ImageLoadingService {
    override fun load(imageView: AppImageView, imageUrl: String) {
        imageView.setImageURI(imageUrl)
    }
}
