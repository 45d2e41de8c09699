package ru.cydelix.intime.presentation.common.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object BitmapUtils {

    /**
     * Draws the drawable at its own size into a bitmap for a map marker's icon.
     */
    fun drawableToBitmapDescriptor(context: Context, @DrawableRes drawableRes: Int): BitmapDescriptor {
        val drawable = requireNotNull(AppCompatResources.getDrawable(context, drawableRes))
        return BitmapDescriptorFactory.fromBitmap(drawable.toBitmap())
    }
}
