/*
 * Shows one lesson's details in a full-screen dialog. The lesson comes in through the arguments
 * bundle set by create and is handed to the view model through Koin parameters. The screen is a
 * single RecyclerView backed by four adapters joined in a ConcatAdapter, and each adapter is
 * filled from its own LiveData. Professor and audience clicks open ScheduleActivity for that
 * entity, and a map click hands off to an external maps app.
 */
package ru.cydelix.intime.presentation.schedule.details

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentLessonDetailsBinding
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseItemDecoration
import ru.cydelix.intime.presentation.common.dialog.BaseFullScreenDialogFragment
import ru.cydelix.intime.presentation.common.extensions.dpToPx
import ru.cydelix.intime.presentation.common.extensions.localNameRes
import ru.cydelix.intime.presentation.common.extensions.showErrorSnack
import ru.cydelix.intime.presentation.common.extensions.typeColorRes
import ru.cydelix.intime.presentation.common.utils.IntentUtils
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.schedule.details.adapters.LessonAudienceAdapter
import ru.cydelix.intime.presentation.schedule.details.adapters.LessonGroupAdapter
import ru.cydelix.intime.presentation.schedule.details.adapters.LessonProfessorAdapter
import ru.cydelix.intime.presentation.schedule.details.adapters.LessonTimeAdapter
import ru.cydelix.intime.presentation.schedule.details.model.LessonDetailsData
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

class LessonDetailsFragment : BaseFullScreenDialogFragment(R.layout.fragment_lesson_details) {

    private val binding: FragmentLessonDetailsBinding by viewBinding(CreateMethod.BIND)

    /**
     * The lesson is read back under KEY_LESSON. If the fragment was not built through create,
     * arguments is null and the view model receives null.
     */
    private val viewModel: LessonDetailsViewModel by viewModel {
        parametersOf(arguments?.get(KEY_LESSON))
    }

    private val lessonAudienceAdapterListener =
        object : LessonAudienceAdapter.LessonAudienceAdapterListener {
            override fun onAudienceClick() {
                // An audience without an id is not opened: the click does nothing.
                val id = viewModel.audience.id ?: return

                openSchedule(
                    entityId = id,
                    entityName = viewModel.audience.name,
                    scheduleType = ScheduleType.AUDIENCE
                )
            }

            override fun onMapClick(latitude: Double, longitude: Double) {
                // The maps intent is started only when some installed activity can resolve it. The
                // also branch returns the non-null intent, so the snackbar is shown only when
                // nothing resolves.
                IntentUtils.getMapsIntent(latitude, longitude)
                    .takeIf { it.resolveActivity(requireContext().packageManager) != null }
                    ?.also(::startActivity)
                    ?: showErrorSnack(R.string.lesson_details_maps_app_not_found)
            }
        }

    private val lessonTimeAdapter = LessonTimeAdapter()

    /**
     * Unlike the audience click, this passes the professor id straight through with no null check.
     */
    private val lessonProfessorAdapter = LessonProfessorAdapter {
        openSchedule(
            entityId = viewModel.professor.id,
            entityName = viewModel.professor.fullName,
            scheduleType = ScheduleType.PROFESSOR
        )
    }

    private val lessonAudienceAdapter = LessonAudienceAdapter(lessonAudienceAdapterListener)

    private val lessonGroupAdapter = LessonGroupAdapter()

    /**
     * The order of the adapters is the order of the sections on screen: time, then professor, then
     * audience, then group.
     */
    private val concatAdapter =
        ConcatAdapter(lessonTimeAdapter, lessonProfessorAdapter, lessonAudienceAdapter, lessonGroupAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler gets its adapter and decorations before the observers start, so the first
        // LiveData values land in an attached list.
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed even if the dialog fragment itself lives on.
        viewModel.lessonTimeData.observe(viewLifecycleOwner) { data -> lessonTimeAdapter.setData(data) }
        viewModel.lessonProfessorData.observe(viewLifecycleOwner) { data -> lessonProfessorAdapter.setData(data) }
        viewModel.lessonAudienceData.observe(viewLifecycleOwner) { data -> lessonAudienceAdapter.setData(data) }
        viewModel.lessonGroupName.observe(viewLifecycleOwner) { data -> lessonGroupAdapter.setData(data) }
    }

    private fun initView(): RecyclerView {
        return binding.run {
            backImage.setOnClickListener { dismiss() }
            lessonNameText.text = viewModel.lessonName
            lessonTypeText.apply {
                setText(viewModel.lessonType.localNameRes)
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), viewModel.lessonType.typeColorRes)
                )
            }
            lessonDetailsRecycler.apply {
                adapter = concatAdapter
                addItemDecoration(
                    BaseItemDecoration(
                        topDecoration = AppConstants.MARGIN_16,
                        bottomDecoration = AppConstants.MARGIN_32,
                        leftDecoration = AppConstants.MARGIN_40,
                        rightDecoration = AppConstants.MARGIN_16
                    )
                )
                // Added after the spacing decoration. The dash gap is left out, so it defaults to
                // the 2dp dash length: 1dp-wide strokes, 2dp on and 2dp off, drawn at x = 28dp and
                // starting 28dp below each item's top.
                addItemDecoration(
                    DashedLineDecoration(
                        lineColor = ContextCompat.getColor(requireContext(), R.color.dash_color),
                        lineWidth = 1f.dpToPx,
                        lineDashLength = 2f.dpToPx,
                        linePaddingHorizontal = 28f.dpToPx,
                        linePaddingVertical = 28f.dpToPx
                    )
                )
            }
        }
    }

    private fun openSchedule(entityId: String, entityName: String?, scheduleType: ScheduleType) {
        // A null entity name becomes an empty string. The back arrow is shown on the schedule
        // screen opened from here.
        val uiParams = ScheduleUiParams(
            id = entityId,
            type = scheduleType,
            name = entityName.orEmpty(),
            isBackArrowVisible = true
        )
        ScheduleActivity.createIntent(requireContext(), uiParams).also(::startActivity)
    }

    companion object {

        val TAG: String = LessonDetailsFragment::class.java.simpleName

        private const val KEY_LESSON = "KEY_LESSON"

        /**
         * The lesson is kept in the arguments bundle, which the fragment keeps across recreation,
         * instead of being passed to a constructor.
         */
        fun create(lessonDetails: LessonDetailsData) = LessonDetailsFragment().apply {
            arguments = bundleOf(KEY_LESSON to lessonDetails)
        }
    }
}
