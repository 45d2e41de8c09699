/*
 * Shows a drawable chosen by an XML attribute and, if that drawable is Animatable2, starts it when
 * the view becomes visible and stops it when the view is hidden or detached. The looping flag
 * decides whether an end callback is attached that restarts the animation. Every animation call
 * goes through animatedDrawable, so a non-animated drawable, or no drawable at all, turns those
 * calls into no-ops.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import ru.cydelix.intime.R

open class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read only at inflation; a later change takes effect at the next VISIBLE transition, when the
     * callback is or is not registered.
     */
    protected var isLooped = false

    @DrawableRes
    protected var avdRes = EMPTY_RES
        set(@DrawableRes value) {
            field = value
            // The value 0 means no resource and clears the image instead of asking for resource 0.
            val drawable = if (value == EMPTY_RES) null else ContextCompat.getDrawable(context, value)
            setImageDrawable(drawable)
        }

    // Restarts the animation once it ends, used when the view is looped
    private val animationCallback: Animatable2.AnimationCallback = object : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // Posting defers the restart until after the end callback has returned.
            post { animatedDrawable?.start() }
        }
    }

    private val animatedDrawable: Animatable2?
        get() = drawable as? Animatable2

    init {
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyle: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView, defStyleAttr, defStyle).apply {
            // Index 0 holds the drawable and index 1 the loop flag; a missing drawable gives 0,
            // which means no image.
            isLooped = getBoolean(1, false)
            avdRes = getResourceId(0, EMPTY_RES)
            recycle()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE ->
                animatedDrawable?.run {
                    if (isLooped) registerAnimationCallback(animationCallback)
                    start()
                }
            INVISIBLE, GONE ->
                animatedDrawable?.run {
                    // Removes every callback on the drawable, so looping stays off until the next
                    // VISIBLE transition registers it again.
                    clearAnimationCallbacks()
                    stop()
                }
        }
    }

    override fun onDetachedFromWindow() {
        animatedDrawable?.run {
            clearAnimationCallbacks()
            stop()
        }
        super.onDetachedFromWindow()
    }

    private companion object {
        const val EMPTY_RES = 0
    }
}
