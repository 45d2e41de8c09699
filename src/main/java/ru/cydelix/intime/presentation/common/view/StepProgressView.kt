/*
 * Draws a row of numbered step markers over one shared progress bar and moves the highlighted
 * position forward or backward, either at once or with animation. selectStep, nextStep and
 * prevStep first update currentStep through setCurrentStep. They then bring the main bar, each
 * step's own bar and each label's color into line with it. Animated moves run the main bar as a
 * view Animation and start the step fill from a Main-dispatcher coroutine kept in animationJob.
 * isAnimationOnProgress stays true until the closing animation ends, and a move that arrives
 * earlier cancels the old one and snaps to its target first.
 */
package ru.cydelix.intime.presentation.common.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewStepProgressBinding
import ru.cydelix.intime.presentation.common.extensions.dpToPx

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Assigning a value above 1 rebuilds every marker and resets the view to the first step; the
     * initial 2 is a plain field value, so no markers exist until initAttrs assigns it again.
     */
    var stepsCount = 2
        set(value) {
            field = value
            if (stepsCount > 1) {
                createSteps()
            }
        }

    private val binding =
        ViewStepProgressBinding.bind(inflate(context, R.layout.view_step_progress, this))

    private var currentStep = 0
    private var isAnimationOnProgress = false

    private val stepViews = mutableListOf<StepData>()

    private var animationJob: Job? = null

    /**
     * This block must stay below binding and stepViews, because initAttrs sets stepsCount, whose
     * setter already uses both.
     */
    init {
        initAttrs(attrs)
    }

    /**
     * Main-bar distance between neighbouring steps, e.g. 5 steps give 1000 / 4 = 250; with 4 steps
     * it is 333, so the last step reaches 999.
     */
    private val stepValue: Int
        get() {
            return MAX_PROGRESS / (stepsCount - 1)
        }

    /**
     * Stops every running animation and snaps the view to currentStep before saving. currentStep
     * is not part of the saved state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        animationJob?.cancel()
        binding.progressBar.clearAnimation()
        stepViews.forEach {
            it.textView.clearAnimation()
            it.progressBar.clearAnimation()
        }
        isAnimationOnProgress = false
        selectStep(currentStep)
        return super.onSaveInstanceState()
    }

    /**
     * Redraws only the currentStep marker as selected and moves the main bar to its position,
     * using whatever currentStep the field holds.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        isAnimationOnProgress = false
        binding.apply {
            changeImmediately(currentStep, true)
            progressBar.progress = currentStep * stepValue
        }
    }

    /**
     * Fills steps 0..step and clears the rest, e.g. 4 steps and step 2 fill markers 0 to 2, clear
     * 3 and put the bar at 666.
     */
    fun selectStep(step: Int) {
        if (step >= 0) {
            for (i in 0..step) {
                changeImmediately(i, true)
            }
        }
        for (i in step + 1 until stepsCount) {
            changeImmediately(i, false)
        }
        binding.progressBar.progress = stepValue * step
        setCurrentStep(step)
    }

    fun nextStep(isAnimated: Boolean = true, animationDuration: Long = ANIMATION_DURATION) {
        // Already on the last step, so there is nothing to advance to.
        if (currentStep >= stepsCount - 1) return
        if (isAnimated) {
            nextStepWithAnimation(animationDuration)
        } else {
            setCurrentStep(currentStep + 1)
            changeImmediately(currentStep, true)
            binding.progressBar.progress = stepValue * currentStep
        }
    }

    fun prevStep(isAnimated: Boolean = true, animationDuration: Long = ANIMATION_DURATION) {
        // Local copy of the old step: the marker being left is cleared by index, while the bar
        // uses the new this.currentStep.
        val currentStep = currentStep
        if (currentStep <= 0) return
        if (isAnimated) {
            prevStepWithAnimation(animationDuration)
        } else {
            setCurrentStep(currentStep - 1)
            changeImmediately(currentStep, false)
            binding.progressBar.progress = stepValue * this.currentStep
        }
    }

    private fun nextStepWithAnimation(animationDuration: Long) {
        val binding = binding
        // A running move has already set currentStep to its target, so that step is filled and the
        // bar placed there before advancing again.
        if (isAnimationOnProgress) {
            val cancelledOldStep = currentStep
            animationJob?.cancel()
            binding.progressBar.clearAnimation()
            stepViews.forEach {
                it.textView.clearAnimation()
                it.progressBar.clearAnimation()
            }
            changeImmediately(cancelledOldStep, true)
            binding.progressBar.progress = stepValue * currentStep
        }
        setCurrentStep(currentStep + 1)
        isAnimationOnProgress = true
        forwardAnimation(animationDuration)
    }

    private fun forwardAnimation(animationDuration: Long) {
        val binding = binding
        val currentStep = currentStep
        val barAnimation = ProgressBarAnimation(
            binding.progressBar,
            (currentStep - 1) * stepValue.toFloat(),
            currentStep * stepValue.toFloat()
        )
        barAnimation.duration = animationDuration
        binding.progressBar.startAnimation(barAnimation)
        // The step fill waits until the bar has nearly reached the marker, then runs for twice the
        // remaining time; the listener on this fill ends the animated state.
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            val delayTime = getDelayTime(animationDuration)
            delay(delayTime)
            animateText(
                isSelected = true,
                (animationDuration - getDelayTime(animationDuration)) * 2,
                stepViews[currentStep].textView
            )
            val stepProgressBar = stepViews[currentStep].progressBar
            val stepAnimation = ProgressBarAnimation(stepProgressBar, 0f, MAX_STEP_PROGRESS.toFloat())
            stepAnimation.duration = (animationDuration - getDelayTime(animationDuration)) * 2
            stepAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    isAnimationOnProgress = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            stepProgressBar.startAnimation(stepAnimation)
        }
    }

    private fun prevStepWithAnimation(animationDuration: Long) {
        val binding = binding
        if (isAnimationOnProgress) {
            // The interrupted call, forward or backward, already moved currentStep to its target,
            // so every step is snapped to match it.
            val cancelledCurrentStep = currentStep
            animationJob?.cancel()
            binding.progressBar.clearAnimation()
            stepViews.forEach {
                it.textView.clearAnimation()
                it.progressBar.clearAnimation()
            }
            selectStep(cancelledCurrentStep)
        }
        isAnimationOnProgress = true
        setCurrentStep(currentStep - 1)
        backwardAnimation(animationDuration)
    }

    private fun backwardAnimation(animationDuration: Long) {
        val binding = binding

        // currentStep was already decremented, so the step being left is the one above it.
        val prevStep = currentStep + 1
        // The remainder after getDelayTime. The marker empties first, and the main bar starts
        // receding only after this delay, the reverse of forwardAnimation.
        val delayTime = animationDuration - getDelayTime(animationDuration)

        stepViews[prevStep].apply {
            animateText(
                isSelected = false,
                duration = delayTime * 2,
                textView = textView
            )
            val stepAnimation = ProgressBarAnimation(progressBar, MAX_STEP_PROGRESS.toFloat(), 0f)
            stepAnimation.duration = delayTime * 2
            progressBar.startAnimation(stepAnimation)
        }

        animationJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayTime)
            val barAnimation = ProgressBarAnimation(
                binding.progressBar,
                prevStep * stepValue.toFloat(),
                (prevStep - 1) * stepValue.toFloat()
            )
            barAnimation.duration = animationDuration
            barAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    isAnimationOnProgress = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            binding.progressBar.startAnimation(barAnimation)
        }
    }

    private fun animateText(isSelected: Boolean, duration: Long, textView: TextView) {
        // ArgbEvaluator blends the two colors channel by channel, from the opposite selection
        // color to the target one.
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            textColorBySelection(!isSelected),
            textColorBySelection(isSelected)
        )
        animator.apply {
            setDuration(duration)
            addUpdateListener {
                val value = animatedValue as Int
                textView.setTextColor(value)
            }
            start()
        }
    }

    private fun changeImmediately(step: Int, isSelected: Boolean) {
        stepViews[step].progressBar.progress = if (isSelected) MAX_STEP_PROGRESS else 0
        stepViews[step].textView.setTextColor(textColorBySelection(isSelected))
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyle: Int = 0) {
        // stepsCount is read here with 2 as default; assigning it fires the setter, which builds
        // the markers.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.StepProgressView,
            defStyleAttr,
            defStyle
        )
        stepsCount = typedArray.getInt(R.styleable.StepProgressView_stepsCount, 2)
        typedArray.recycle()
    }

    /**
     * Clamps into 0..stepsCount-1, e.g. 7 with 5 steps becomes 4, and -3 becomes 0.
     */
    private fun setCurrentStep(step: Int) {
        currentStep = when {
            step <= 0 -> 0
            step >= stepsCount -> stepsCount - 1
            else -> step
        }
    }

    /**
     * Each Space between markers has weight 1, so markers sit evenly across the row; labels count
     * from 1, while indices in stepViews count from 0.
     */
    private fun createSteps() {
        val binding = binding
        stepViews.clear()
        binding.stepsLayout.removeAllViews()
        addStepView(1)
        for (i in 1 until stepsCount) {
            addSpaceView()
            addStepView(i + 1)
        }
        selectStep(0)
    }

    private fun addStepView(step: Int) {
        // With attachToRoot true, inflate returns stepsLayout itself, so the newly added step view
        // is its last child.
        val linear =
            LayoutInflater.from(binding.stepsLayout.context)
                .inflate(R.layout.view_step, binding.stepsLayout, true) as LinearLayout
        val view = linear.getChildAt(linear.childCount - 1)
        stepViews.add(
            StepData(
                view.findViewById(R.id.stepProgress),
                view.findViewById<TextView>(R.id.stepText).apply { text = step.toString() })
        )
    }

    private fun addSpaceView() {
        val space = Space(context)
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        space.layoutParams = params
        binding.stepsLayout.addView(space)
    }

    private fun textColorBySelection(isSelected: Boolean): Int {
        return ContextCompat.getColor(
            context,
            if (isSelected) {
                R.color.base_white
            } else {
                R.color.shade_4
            }
        )
    }

    private fun getDelayTime(animationDuration: Long): Long {
        // width cancels out, leaving 1000 / (stepsCount - 1) as a Float, e.g. 250 for 5 steps.
        val progressStepWidth = width * (stepsCount - 1) / MAX_PROGRESS.toFloat()
        val progressBarPlusStepWidth = width / progressStepWidth
        // The result is duration * (P - c) / P, with P from above and c equal to 16.dpToPx. For
        // example, 300 ms, P = 250 and c = 48 give 242 ms, so the fill lasts (300 - 242) * 2 = 116
        // ms. Before layout, width is 0, the Float math yields NaN and toLong() gives 0.
        val circleDiameterPlusCenterTouchSpace = 16.dpToPx
        return (animationDuration * (progressBarPlusStepWidth - circleDiameterPlusCenterTouchSpace) /
                progressBarPlusStepWidth).toLong()
    }

    private class ProgressBarAnimation(
        private val progressBar: ProgressBar,
        private val from: Float,
        private val to: Float
    ) : Animation() {
        /**
         * Linear mapping from from to to, truncated to Int, e.g. from 250 to 500 at time 0.5 sets
         * 375.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            val value = from + (to - from) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }

    private data class StepData(
        val progressBar: ProgressBar,
        val textView: TextView
    )

    companion object {
        /**
         * Main-bar scale that stepValue divides among the gaps between steps.
         */
        private const val MAX_PROGRESS = 1000
        /**
         * Value each step's own bar holds when that step is selected.
         */
        private const val MAX_STEP_PROGRESS = 100
        /**
         * Default length in milliseconds of the main-bar move for nextStep and prevStep.
         */
        private const val ANIMATION_DURATION = 300L
    }
}
