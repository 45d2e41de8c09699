package ru.cydelix.intime.presentation.schedule.datepicker.week

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentWeekPickerBinding
import ru.cydelix.intime.databinding.ItemSingleTextBinding
import ru.cydelix.intime.presentation.common.extensions.getParentAsListener

/**
 * Lists the school year's weeks; picking one passes its number to the listener.
 */
class WeekPickerFragment : Fragment(R.layout.fragment_week_picker) {

    private val binding: FragmentWeekPickerBinding by viewBinding(FragmentWeekPickerBinding::bind)

    private val fragmentListener: WeekFragmentListener by lazy { getParentAsListener() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recView.adapter = WeekAdapter { fragmentListener.onWeekSelected(it) }
    }

    private class WeekAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

        override fun getItemCount() = SCHOOL_WEEKS_COUNT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            WeekViewHolder(ItemSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
            val week = position + 1
            with(holder.binding.singleTextView) {
                text = context.getString(R.string.week_picker_item, week)
                setOnClickListener { onClick(week) }
            }
        }

        class WeekViewHolder(val binding: ItemSingleTextBinding) : RecyclerView.ViewHolder(binding.root)
    }

    interface WeekFragmentListener {
        fun onWeekSelected(week: Int)
    }

    companion object {
        private const val SCHOOL_WEEKS_COUNT = 52

        val TAG: String = WeekPickerFragment::class.java.simpleName

        fun newInstance() = WeekPickerFragment()
    }
}
