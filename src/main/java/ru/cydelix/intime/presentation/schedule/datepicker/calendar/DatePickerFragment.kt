/*
 * Shows a calendar whose chosen day is kept in DatePickerViewModel and is sent to the enclosing
 * listener when the select button is tapped. A calendar tap goes to the view model, which
 * publishes the day as epoch millis, and the observer writes that value back into the
 * CalendarView. The button asks the view model for the selected date instead of reading the view.
 */
package ru.cydelix.intime.presentation.schedule.datepicker.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentDatePickerBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class DatePickerFragment : Fragment(R.layout.fragment_date_picker) {

    private val viewModel: DatePickerViewModel by viewModel()
    private val binding: FragmentDatePickerBinding by viewBinding(FragmentDatePickerBinding::bind)
    private val fragmentListener: DateFragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, DateFragmentListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    private fun initView() = with(binding) {
        // The month comes zero-based from CalendarView and is passed on unchanged, which matches
        // Calendar.set in the view model.
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            viewModel.changeCalendarDate(year, month, dayOfMonth)
        }

        bottomSheetSelectButton.setOnClickListener {
            fragmentListener.onDateSelected(viewModel.getSelectedDate())
        }
    }

    private fun initObservers() = with(viewModel) {
        calendarDateMillis.observe(viewLifecycleOwner) {
            // The LiveData allows null, and a null value leaves the calendar's current date as it
            // is.
            if (it != null) {
                binding.calendarView.date = it
            }
        }
    }

    interface DateFragmentListener {
        fun onDateSelected(date: LocalDate)
    }

    companion object {
        val TAG: String = DatePickerFragment::class.java.simpleName

        fun newInstance() = DatePickerFragment()
    }
}
