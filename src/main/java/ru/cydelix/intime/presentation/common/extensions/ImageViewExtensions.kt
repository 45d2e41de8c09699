/*
 * Loads a URL into the image view with Glide, showing the drawable resource while loading; the
 * returned target lets callers clear the request.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int): ViewTarget<ImageView, Drawable?> {
    return Glide.with(this)
        .load(url)
        .placeholder(placeholderRes)
        .into(this)
}
