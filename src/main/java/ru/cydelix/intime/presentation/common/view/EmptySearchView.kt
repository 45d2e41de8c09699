/*
 * A vertical, centred container that inflates the empty-search layout into itself in init and adds
 * no state or public methods, so its content comes from that layout alone.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.cydelix.intime.R

class EmptySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty_search, this, true)
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

}
