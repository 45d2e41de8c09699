/*
 * Shows a bottom sheet with two tabs, a calendar date picker and a week picker, paged in a
 * ViewPager2 fed by DatePickerFragmentAdapter. The child pages report a pick through the
 * DateFragmentListener and WeekFragmentListener callbacks implemented here. Each pick is passed on
 * to a DatePickerFragmentListener obtained through FragmentListenerExtensions, and then the sheet
 * is dismissed. The binding is assigned in onCreateView and read by initView from onViewCreated,
 * so that order must hold.
 */
package ru.cydelix.intime.presentation.schedule.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import java.time.LocalDate
import ru.cydelix.intime.databinding.FragmentPeekDateBottomSheetDialogBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.schedule.datepicker.adapter.DatePickerFragmentAdapter
import ru.cydelix.intime.presentation.schedule.datepicker.calendar.DatePickerFragment
import ru.cydelix.intime.presentation.schedule.datepicker.week.WeekPickerFragment

class PeekDateBottomSheetDialogFragment : BottomSheetDialogFragment(),
    DatePickerFragment.DateFragmentListener,
    WeekPickerFragment.WeekFragmentListener {

    /**
     * Lazy, so the listener lookup runs on the first pick, not when the fragment is constructed.
     */
    private val fragmentListener: DatePickerFragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, DatePickerFragmentListener::class.java)
    }

    private lateinit var binding: FragmentPeekDateBottomSheetDialogBinding

    /**
     * Pages and tab titles both index this one list in enum declaration order, so DATE is position
     * 0 and WEEK is position 1.
     */
    private val datePickerTabList = PeekDateBottomSheetDialogTab.values().asList()
    private val adapter: DatePickerFragmentAdapter by lazy {
        // Pages live in this fragment's child fragment manager and follow its lifecycle.
        DatePickerFragmentAdapter(datePickerTabList, childFragmentManager, lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeekDateBottomSheetDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        // Forcing the expanded state shows the whole picker at once; the safe cast skips this if
        // the dialog is not a BottomSheetDialog.
        val bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        datePickerCancel.setOnClickListener { dismiss() }

        viewPager.adapter = adapter
        // Titles come from the same list the adapter uses, so position 1 gets WEEK's title and its
        // page.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(datePickerTabList[position].titleStringId)
        }.attach()
    }

    /**
     * The pick is forwarded before dismiss, so the host receives it even though the sheet closes.
     */
    override fun onDateSelected(date: LocalDate) {
        fragmentListener.onDateSelected(date)
        dismiss()
    }

    override fun onWeekSelected(week: Int) {
        fragmentListener.onWeekSelected(week)
        dismiss()
    }

    companion object {
        val TAG: String = PeekDateBottomSheetDialogFragment::class.java.simpleName

        fun newInstance() = PeekDateBottomSheetDialogFragment()
    }


    /**
     * The host must implement both callbacks, because this sheet forwards both kinds of pick.
     */
    interface DatePickerFragmentListener :
        DatePickerFragment.DateFragmentListener,
        WeekPickerFragment.WeekFragmentListener
}
