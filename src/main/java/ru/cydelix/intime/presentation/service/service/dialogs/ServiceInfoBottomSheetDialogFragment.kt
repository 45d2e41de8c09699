/*
 * Shows a bottom sheet with one Service's image, title and description, plus a close button.
 * newInstance puts the Service into the arguments. onCreateView inflates the binding, and
 * onViewCreated then fills the views from the lazily read Service and makes close call dismiss.
 * initView needs the binding, which the lifecycle order of onCreateView before onViewCreated
 * provides.
 */
package ru.cydelix.intime.presentation.service.service.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.BottomSheetServiceInfoBinding
import ru.cydelix.intime.presentation.common.extensions.loadImage

class ServiceInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    private lateinit var binding: BottomSheetServiceInfoBinding

    /**
     * Read from the arguments on first access. newInstance must have set KEY_SERVICE, or the cast
     * fails.
     */
    private val service: Service by lazy { arguments?.get(KEY_SERVICE) as Service }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment attaches the returned root itself.
        binding = BottomSheetServiceInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        // Clipping makes the image follow the view's outline shape, as the list rows do.
        serviceInfoImageView.clipToOutline = true
        serviceInfoImageView.loadImage(service.avatarUrl, R.drawable.ic_tsu_logo_without_text)
        serviceTitleTextView.text = service.title
        serviceInfoDescriptionTextView.text = service.description
        serviceInfoCloseButton.setOnClickListener { dismiss() }
    }

    companion object {
        val TAG: String = ServiceInfoBottomSheetDialogFragment::class.java.simpleName
        private const val KEY_SERVICE = "KEY_SERVICE"

        fun newInstance(
            service: Service,
        ): ServiceInfoBottomSheetDialogFragment {
            return ServiceInfoBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    KEY_SERVICE to service,
                )
            }
        }
    }
}
