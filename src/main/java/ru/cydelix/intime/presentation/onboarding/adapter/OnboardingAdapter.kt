/*
 * Gives a ViewPager2 one onboarding page per slide in the given list, with each page fragment
 * built from its slide.
 */
package ru.cydelix.intime.presentation.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.cydelix.intime.presentation.onboarding.OnboardingFragment
import ru.cydelix.intime.presentation.onboarding.model.OnboardingSlide

class OnboardingAdapter(
    activity: FragmentActivity,
    private val slides: List<OnboardingSlide>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = slides.size

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions below getItemCount, so position stays within 0 to
        // slides.size - 1.
        return OnboardingFragment.newInstance(slides[position])
    }
}
