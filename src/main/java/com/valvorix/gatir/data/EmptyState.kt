/*
 * Says whether to show an empty-state message and its action button.
 */
package com.valvorix.gatir.data

data class EmptyState(
    val mustShow: Boolean,
    val messageResId: Int = 0,
    val mustShowCallToActionButton: Boolean = false,
)
