/*
 * Displays a card for one user role, with an image, a name, a description and a role-specific
 * background tint. The layout is inflated into this view while binding is initialized, before the
 * init block runs, so the role setter can reach the children. Each assignment to userRole,
 * including the one from the layout attribute during init, maps the role to resources in
 * determineRole and applies them. It then schedules a one-shot size check before the next draw.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import ru.cydelix.domain.userdata.model.UserRole
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewRoleCardBinding

class RoleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRoleCardBinding.bind(inflate(context, R.layout.view_role_card, this))

    /**
     * The initializer does not run the setter; setupAttributes assigns a role during init, and
     * that assignment fills the views.
     */
    var userRole: UserRole = UserRole.STUDENT
        set(value) {
            field = value
            applyRole(value)
        }

    init {
        setupView()
        setupAttributes(attrs)
    }

    private fun setupView() {
        setBackgroundResource(R.drawable.bg_role_card)
        setClipChildren(false)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoleCardView, 0, 0).run {
            // First attribute of the RoleCardView styleable holds the role ordinal
            val roleOrdinal = getInt(0, 0)
            // Out-of-range ordinals fall back to STUDENT; for example, 5 gives STUDENT.
            userRole = UserRole.values().getOrNull(roleOrdinal) ?: UserRole.STUDENT
        }
    }

    private fun refreshLayoutSizes() = with(binding.roleDescriptionTextView) {
        // lineCount is only known after layout, hence the pre-draw callback, which runs once; each
        // role change registers a new one.
        doOnPreDraw {
            val layoutParams = this@RoleCardView.layoutParams
            // Let the card grow when the description takes more than two lines
            if (lineCount > 2) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Reassigning the params makes the view request a new layout, so the height change
            // takes effect.
            this@RoleCardView.layoutParams = layoutParams
        }
    }

    /**
     * also returns this card, so refreshLayoutSizes runs only after all resources are set.
     */
    private fun applyRole(userRole: UserRole) = also {
        val (image, name, description, backgroundColor) = determineRole(userRole)
        binding.roleImageView.setImageResource(image)
        binding.roleNameTextView.setText(name)
        binding.roleDescriptionTextView.setText(description)
        backgroundTintList = ContextCompat.getColorStateList(context, backgroundColor)
    }.refreshLayoutSizes()

    private fun determineRole(userRole: UserRole) = when (userRole) {
        UserRole.STUDENT -> RoleData(
            image = R.drawable.ic_student,
            name = R.string.choose_role_student,
            description = R.string.choose_role_student_description,
            backgroundColor = R.color.accent
        )
        UserRole.PROFESSOR -> RoleData(
            image = R.drawable.ic_professor,
            name = R.string.choose_role_teacher,
            description = R.string.choose_role_teacher_description,
            backgroundColor = R.color.accent_green
        )
    }

    private data class RoleData(
        @DrawableRes val image: Int,
        @StringRes val name: Int,
        @StringRes val description: Int,
        @ColorRes val backgroundColor: Int
    )
}
