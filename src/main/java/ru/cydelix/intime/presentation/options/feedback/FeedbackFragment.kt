package ru.cydelix.intime.presentation.options.feedback

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentFeedbackBinding
import ru.cydelix.intime.presentation.common.extensions.getParentAsListener
import ru.cydelix.intime.presentation.common.extensions.hideKeyboard
import ru.cydelix.intime.presentation.common.extensions.showSomethingWentWrongSnack
import ru.cydelix.intime.presentation.common.extensions.showSuccessSnack
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener
import ru.cydelix.intime.presentation.options.feedback.model.FeedbackAction

class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    private val binding by viewBinding(FragmentFeedbackBinding::bind)
    private val viewModel: FeedbackViewModel by viewModel()

    private val listener: SendFeedbackListener by lazy { getParentAsListener() }
    private val toolbarListener: ToolbarListener by lazy { getParentAsListener() }
    private val toolbarTitle by lazy { requireContext().getString(R.string.menu_feedback) }
    private var isSending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is restored after returning from another screen.
        toolbarListener.changeToolbarTitle(toolbarTitle)
    }

    /**
     * The send button is usable only while there is some text; it stays disabled while a message
     * is being sent, so one click sends it once.
     */
    private fun initView() = with(binding) {
        sendFeedbackButton.isEnabled = !feedbackEditText.text.isNullOrBlank()
        feedbackEditText.doAfterTextChanged { sendFeedbackButton.isEnabled = !isSending && !it.isNullOrBlank() }
        sendFeedbackButton.setOnClickListener {
            isSending = true
            sendFeedbackButton.isEnabled = false
            feedbackEditText.hideKeyboard()
            viewModel.onSendFeedbackClicked(feedbackEditText.text.toString().trim())
        }
    }

    private fun observeViewModel() {
        viewModel.event.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let(::handleAction)
        }
    }

    private fun handleAction(action: FeedbackAction) {
        when (action) {
            FeedbackAction.FeedbackSentSuccessfully -> {
                showSuccessSnack(R.string.options_feedback_sent_message)
                listener.onSendFeedbackClicked()
            }
            FeedbackAction.ErrorOccurred -> {
                // The text is kept, so the user can try again.
                showSomethingWentWrongSnack()
                isSending = false
                binding.sendFeedbackButton.isEnabled = !binding.feedbackEditText.text.isNullOrBlank()
            }
        }
    }

    /**
     * Called once the feedback has been sent.
     */
    interface SendFeedbackListener {
        fun onSendFeedbackClicked()
    }

    companion object {
        val TAG: String = FeedbackFragment::class.java.simpleName

        fun newInstance() = FeedbackFragment()
    }
}
