/*
 * Wraps the whole attestation section as one SingleAdapter item. Its holder owns an
 * AttestationInfoAdapter that pages through the notes of an AttestationListUi, with a dots
 * indicator tied to the same pager. initView wires the pager, the indicator and the archive link
 * once per holder, and bind only pushes new notes and toggles which parts are shown.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.View
import androidx.core.view.isVisible
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemAttestationInfoListBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.common.extensions.removeOverScroll
import ru.cydelix.intime.presentation.profile.model.AttestationListUi

class AttestationListAdapter(
    private val onAllAttestationInfoClick: () -> Unit
) : SingleAdapter<AttestationListUi>(R.layout.item_attestation_info_list) {

    override fun createViewHolder(view: View): SingleViewHolder<AttestationListUi> {
        return AttestationListViewHolder(view)
    }

    inner class AttestationListViewHolder(view: View) : SingleViewHolder<AttestationListUi>(view) {

        private val viewBinding = ItemAttestationInfoListBinding.bind(view)
        private val pagerAdapter = AttestationInfoAdapter()

        init {
            initView()
        }

        override fun bind(data: AttestationListUi) {
            pagerAdapter.submitList(data.educationNotes)

            viewBinding.allAttestationInfoLayout.root.isVisible = data.hasArchiveNotes
            // Visibility follows the note count. Zero notes show the empty layout and no dots, one
            // note shows neither, and two or more show the dots. The archive link depends only on
            // hasArchiveNotes.
            viewBinding.attestationDotsIndicator.isVisible = data.educationNotes.size > 1
            viewBinding.noAttestationInfoLayout.root.isVisible = data.educationNotes.isEmpty()
        }

        private fun initView() {
            viewBinding.attestationViewPager.removeOverScroll()
            viewBinding.attestationViewPager.adapter = pagerAdapter

            viewBinding.attestationDotsIndicator.attachTo(viewBinding.attestationViewPager)

            viewBinding.allAttestationInfoLayout.root.setOnClickListener {
                onAllAttestationInfoClick()
            }
        }

    }

}
