/*
 * A bottom sheet where the user picks an export period (current week, current month, or a custom
 * from/to range) and then picks an account of type "com.google". After that pick, the view model
 * is asked to export using a calendar name string and the accent color. User input goes to the
 * view model through click and check listeners. The view model's LiveData streams send back the
 * selected period, the two dates for display, and the loading and enabled flags. One-shot actions
 * either notify the host listener and close the sheet, or show an error snackbar.
 */
package ru.cydelix.intime.presentation.options.export

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentExportToCalendarBottomSheetDialogBinding
import ru.cydelix.intime.presentation.common.Event
import ru.cydelix.intime.presentation.common.contracts.account.PickAccountContract
import ru.cydelix.intime.presentation.common.contracts.account.model.PickAccountParams
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.dpToPx
import ru.cydelix.intime.presentation.common.extensions.showErrorSnack
import ru.cydelix.intime.presentation.options.export.model.ExportPeriod
import ru.cydelix.intime.presentation.options.export.model.ExportToCalendarAction
import ru.cydelix.intime.presentation.options.export.model.ExportToCalendarState
import java.time.LocalDate

class ExportToCalendarBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: ExportToCalendarBottomSheetDialogViewModel by viewModel()

    /**
     * Resolved only on first access. That happens in handleEvent after a successful export, not
     * when the fragment is created.
     */
    private val listener: ExportToCalendarFragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ExportToCalendarFragmentListener::class.java)
    }

    private lateinit var binding: FragmentExportToCalendarBottomSheetDialogBinding
    /**
     * Registered in a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires. A null account ends the callback without exporting.
     */
    private val accountPickerContract = registerForActivityResult(PickAccountContract()) { account ->
        if (account == null) return@registerForActivityResult
        viewModel.onExportClicked(
            accountData = account,
            calendarName = getString(R.string.export_to_calendar_name),
            calendarColor = ContextCompat.getColor(requireContext(), R.color.accent)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExportToCalendarBottomSheetDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the observers. When exportPeriodLiveData later calls check
        // on the radio group, the checked-change listener also fires and sends that period back to
        // onExportPeriodChanged.
        initView()
        observeViewModel()
    }

    private fun initView() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding.cancelText.setOnClickListener { dismiss() }
        binding.exportPeriodRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val exportPeriod = when (checkedId) {
                R.id.currentWeekRadioButton -> ExportPeriod.CURRENT_WEEK
                R.id.currentMonthRadioButton -> ExportPeriod.CURRENT_MONTH
                R.id.customPeriodRadioButton -> ExportPeriod.CUSTOM
                else -> ExportPeriod.CURRENT_WEEK
            }
            viewModel.onExportPeriodChanged(exportPeriod)
        }
        binding.fromDateEditText.setOnClickListener {
            // The picker opens on the date the view model currently holds.
            showDatePicker(viewModel.fromInputExportDate) { _, newYear, newMonth, newDay ->
                val newInputExportDate = LocalDate.of(newYear, newMonth + 1, newDay)
                viewModel.onFromExportDateChanged(newInputExportDate)
            }
        }
        binding.toDateEditText.setOnClickListener {
            showDatePicker(viewModel.toInputExportDate) { _, newYear, newMonth, newDay ->
                val newInputExportDate = LocalDate.of(newYear, newMonth + 1, newDay)
                viewModel.onToExportDateChanged(newInputExportDate)
            }
        }

        // Gives both date fields prefix labels of the same width, so their input text starts at
        // the same horizontal position.
        binding.fromDateInputLayout.makeEqualPrefixSize(binding.toDateInputLayout)

        binding.exportButton.setOnClickListener {
            accountPickerContract.launch(
                PickAccountParams(allowableAccountTypes = listOf(ACCOUNT_TYPE_GOOGLE))
            )
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, even
        // while the dialog fragment itself lives on.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
        viewModel.exportPeriodLiveData.observe(viewLifecycleOwner) { period ->
            val checkedRadioButtonId = when (period) {
                // A null period is shown as the current week, matching the fallback in the change
                // listener.
                ExportPeriod.CURRENT_WEEK, null -> R.id.currentWeekRadioButton
                ExportPeriod.CURRENT_MONTH -> R.id.currentMonthRadioButton
                ExportPeriod.CUSTOM -> R.id.customPeriodRadioButton
            }
            binding.exportPeriodRadioGroup.check(checkedRadioButtonId)
        }
        viewModel.fromInputExportDateLiveData.observe(viewLifecycleOwner) { fromInputExportDate ->
            val text = DateTimeFormattingUtils.formatLocalDate(
                DateTimeFormattingUtils.DatePattern.DATE_WITH_FULL_MONTH_NAME_PATTERN,
                fromInputExportDate
            )
            binding.fromDateEditText.setText(text)
        }
        viewModel.toInputExportDateLiveData.observe(viewLifecycleOwner) { toInputExportDate ->
            val text = DateTimeFormattingUtils.formatLocalDate(
                DateTimeFormattingUtils.DatePattern.DATE_WITH_FULL_MONTH_NAME_PATTERN,
                toInputExportDate
            )
            binding.toDateEditText.setText(text)
        }
    }

    private fun renderState(state: ExportToCalendarState) {
        // isInvisible keeps the custom-range group's space in the layout, so switching periods
        // does not resize the sheet.
        binding.customPeriodInputGroup.isInvisible = !state.isCustomPeriodSelected
        binding.exportPeriodRadioGroup.isEnabled = !state.isLoading
        with(binding.exportButton) {
            isEnabled = state.isExportEnabled
            isLoading = state.isLoading
        }
    }

    private fun handleEvent(event: Event<ExportToCalendarAction>) {
        // A null content ends the method without reacting.
        val action = event.contentIfNotHandled ?: return
        when (action) {
            is ExportToCalendarAction.ExportSucceeded -> {
                // The host is notified before dismiss, while the fragment is still attached.
                listener.onExportSucceeded()
                dismiss()
            }
            is ExportToCalendarAction.ExportFailure -> {
                showErrorSnack(R.string.common_error_something_went_wrong_message)
            }
        }
    }

    /**
     * This is the reverse of the listener's month shift. A LocalDate in March (monthValue 3) opens
     * the picker at month index 2.
     */
    private fun showDatePicker(date: LocalDate, listener: DatePickerDialog.OnDateSetListener) {
        DatePickerDialog(
            requireContext(),
            listener,
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        ).show()
    }

    private fun TextInputLayout.makeEqualPrefixSize(other: TextInputLayout) {
        listOf(this, other).makeEqualPrefixSize()
    }

    /**
     * An empty list returns early because the code below relies on first() to post its work.
     */
    private fun List<TextInputLayout>.makeEqualPrefixSize() {
        val prefixTextViews = this.map(TextInputLayout::getPrefixTextView)
        if (prefixTextViews.isEmpty()) return

        // Deferred to the UI message queue, so the changes run after the layouts' prefix views
        // have been set up.
        prefixTextViews.first().post {
            // Set paddings for all prefixes
            prefixTextViews.forEach { prefixTextView ->
                // Relative start and end paddings
                prefixTextView.setPaddingRelative(
                    16.dpToPx,
                    prefixTextView.paddingTop,
                    8.dpToPx,
                    prefixTextView.paddingBottom
                )
                // Start-aligned text keeps shorter prefixes flush left once they are widened.
                prefixTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }

            // Changing the padding requests a new layout. The second post waits for that pass, so
            // getWidth includes the new padding. With measured widths of 120 px and 90 px, both
            // prefixes become 120 px.
            prefixTextViews.first().post {
                // Get width of longest prefix
                val longestPrefixWidth = prefixTextViews.maxOf(TextView::getWidth)

                // Make width of all prefixes same size
                prefixTextViews.forEach { prefixTextView ->
                    prefixTextView.updateLayoutParams<ViewGroup.LayoutParams> {
                        // This fixed pixel width replaces any wrap-content width, so later changes
                        // to the prefix text will not resize these views.
                        width = longestPrefixWidth
                    }
                }
            }
        }
    }

    /**
     * The sheet reports only success through this listener, just before it dismisses itself.
     */
    interface ExportToCalendarFragmentListener {
        fun onExportSucceeded()
    }

    companion object {
        /**
         * Passed to the account picker as the only allowed account type.
         */
        private const val ACCOUNT_TYPE_GOOGLE = "com.google"

        /**
         * The simple class name, for callers to use as a fragment tag.
         */
        val TAG: String = ExportToCalendarBottomSheetDialogFragment::class.java.simpleName

        /**
         * No arguments are passed; all selection state lives in the view model.
         */
        fun newInstance(): ExportToCalendarBottomSheetDialogFragment {
            return ExportToCalendarBottomSheetDialogFragment()
        }
    }
}
