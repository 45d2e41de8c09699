/*
 * A card that shows one ClassInfo: the class type picks the background colour, and the times,
 * group, name, teacher and place fill the text fields. setClassInfo can be called again on the
 * same card and overwrites every field.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

import ru.cydelix.domain.schedule.model.ClassInfo
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewClassCardBinding
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.extensions.getTypeColorRes

class ClassCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewClassCardBinding = ViewClassCardBinding.bind(inflate(context, R.layout.view_class_card, this))

    init {
        setupView()
    }

    private fun setupView() {
        // AppConstants.MARGIN_8 serves as both elevation and corner radius, converted to Float
        // with no dp conversion here.
        cardElevation = AppConstants.MARGIN_8.toFloat()
        radius = AppConstants.MARGIN_8.toFloat()
    }

    fun setClassInfo(classInfo: ClassInfo) {
        binding.apply {
            classBackgroundView.setBackgroundResource(classInfo.type.getTypeColorRes())
            classTimeStartTextView.setText(classInfo.timeStart)
            classTimeEndTextView.setText(classInfo.timeEnd)
            // group is shown through toString, so its type's own string form is what appears.
            classGroupTextView.setText(classInfo.group.toString())
            classNameTextView.setText(classInfo.name)
            classTeacherNameTextView.setText(classInfo.teacherName)
            classPlaceTextView.setText(classInfo.place)
        }
    }

}
