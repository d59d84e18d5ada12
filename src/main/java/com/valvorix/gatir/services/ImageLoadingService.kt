/*
 * Image loading contract; FrescoImageLoadingService implements it with Fresco.
 */
package com.valvorix.gatir.services

import com.valvorix.gatir.view.AppImageView

interface ImageLoadingService {
    fun load(imageView: AppImageView, imageUrl: String)
}
