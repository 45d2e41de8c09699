/*
 * Shows one onboarding slide, read from the fragment arguments that newInstance sets, along with a
 * read-more link that opens a browser. The slide's image, title and description resources are
 * applied once the view exists. If the browser cannot be launched, an error snackbar is shown.
 */
package ru.cydelix.intime.presentation.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentOnboardingBinding
import ru.cydelix.intime.presentation.common.extensions.showErrorSnack
import ru.cydelix.intime.presentation.common.extensions.startActivitySafely
import ru.cydelix.intime.presentation.common.utils.IntentUtils
import ru.cydelix.intime.presentation.onboarding.model.OnboardingSlide

class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    private val viewBinding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)

    private val onboardingSlide: OnboardingSlide? by lazy {
        // Null when the arguments are missing or hold another type; the views then keep their
        // layout content.
        arguments?.get(KEY_ONBOARDING_PARAMS) as? OnboardingSlide
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        with(viewBinding) {
            readMoreTextView.setOnClickListener {
                val browserIntent = IntentUtils.getBrowserIntent(getString(R.string.onboarding_read_more_url))
                // With no attached context the click does nothing; showBrowserError is passed as
                // the error callback.
                context?.startActivitySafely(browserIntent, ::showBrowserError)
            }
            onboardingSlide?.let { slide ->
                slideImageView.setImageResource(slide.imageRes)
                titleTextView.setText(slide.titleRes)
                descriptionTextView.setText(slide.descriptionRes)
            }
        }
    }

    private fun showBrowserError() {
        showErrorSnack(R.string.common_error_something_went_wrong)
    }

    companion object {
        private const val KEY_ONBOARDING_PARAMS = "KEY_ONBOARDING_PARAMS"

        val TAG: String = OnboardingFragment::class.java.simpleName

        fun newInstance(onboardingParams: OnboardingSlide) = OnboardingFragment().apply {
            // bundleOf accepts only values a Bundle can store, so OnboardingSlide must be such a
            // type or this call throws.
            arguments = bundleOf(KEY_ONBOARDING_PARAMS to onboardingParams)
        }
    }
}
