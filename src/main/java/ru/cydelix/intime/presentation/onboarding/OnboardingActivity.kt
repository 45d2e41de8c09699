/*
 * Hosts the onboarding pager and keeps it in step with OnboardingViewModel. Swipes report the
 * selected page to the view model, which updates its state, and each new state rewrites the Next
 * button label. A Next click goes to the view model, which answers with a one-off action that
 * either advances the pager or closes the screen. When the pager advances, the new page feeds back
 * through onPageSelected.
 */
package ru.cydelix.intime.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityOnboardingBinding
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.onboarding.adapter.OnboardingAdapter
import ru.cydelix.intime.presentation.onboarding.model.OnboardingAction
import ru.cydelix.intime.presentation.onboarding.model.OnboardingState

class OnboardingActivity : AppActivity(R.layout.activity_onboarding) {

    private val viewBinding: ActivityOnboardingBinding by viewBinding(ActivityOnboardingBinding::bind)

    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use in initView from the same slideList that the view
     * model indexes by page position, which keeps pager positions and list indices aligned.
     */
    private val adapter: OnboardingAdapter by lazy { OnboardingAdapter(this, viewModel.slideList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
    }

    override fun getRootLayout(): View = viewBinding.root

    private fun initView() {
        with(viewBinding) {
            viewPager.adapter = adapter
            dotsIndicator.attachTo(viewPager)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.onPageSelected(position)
                }
            })
            // Skip closes the screen directly, without going through the view model.
            btnSkip.setOnClickListener { finish() }
            btnNext.setOnClickListener { viewModel.onNextButtonClick() }
        }
    }

    private fun observeData() {
        viewModel.state.observe(this, ::handleState)
        viewModel.event.observe(this) { it.getContentIfNotHandled()?.let(::handleAction) }
    }

    private fun handleState(state: OnboardingState) {
        with(viewBinding) {
            btnNext.text = getString(state.currentSlide.buttonTextRes)
        }
    }

    private fun handleAction(action: OnboardingAction) {
        when (action) {
            is OnboardingAction.NextSlide -> with(viewBinding) {
                // This only moves the pager; the matching state update arrives through the page
                // change callback, which calls onPageSelected.
                viewPager.currentItem += 1
            }
            is OnboardingAction.Finish -> finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
