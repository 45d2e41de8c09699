/*
 * Hosts the profile screens in a single fragment container. It starts with the details fragment,
 * then swaps in education notes, marks or exams when the details fragment calls back through its
 * listener. The details fragment is placed without a back stack entry, while each later screen
 * adds one. As a result, back presses return to the details screen before the activity handles
 * back itself.
 */
package ru.cydelix.intime.presentation.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityProfileBinding
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.BackPressedListener
import ru.cydelix.intime.presentation.common.extensions.replaceFragment
import ru.cydelix.intime.presentation.profile.details.ProfileDetailsFragment
import ru.cydelix.intime.presentation.profile.model.ExamInfo
import ru.cydelix.intime.presentation.profile.moreinfo.educationnotes.EducationNotesFragment
import ru.cydelix.intime.presentation.profile.moreinfo.exams.StudentExamsFragment
import ru.cydelix.intime.presentation.profile.moreinfo.marks.StudentMarksFragment

class ProfileActivity : AppActivity(R.layout.activity_profile), ProfileDetailsFragment.ProfileDetailsListener,
    BackPressedListener {

    private val viewBinding by viewBinding(ActivityProfileBinding::bind)

    override fun getRootLayout(): View = viewBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores what was shown, so the details fragment is
        // only placed when the activity starts fresh.
        if (savedInstanceState == null) initView()
    }

    private fun initView() {
        openProfileDetails()
    }

    private fun openProfileDetails() {
        replaceFragment(R.id.profileFragmentContainer, ProfileDetailsFragment.TAG) {
            ProfileDetailsFragment.newInstance()
        }
    }

    override fun openUserEducationNotes() =
        replaceFragment(R.id.profileFragmentContainer, EducationNotesFragment.TAG, addToBackStack = true) {
            EducationNotesFragment.newInstance()
        }

    override fun openUserGrades() =
        replaceFragment(R.id.profileFragmentContainer, StudentMarksFragment.TAG, addToBackStack = true) {
            StudentMarksFragment.newInstance()
        }

    /**
     * The exam list comes from the details fragment and is handed directly to the new fragment.
     */
    override fun openUserExamsInfo(exams: List<ExamInfo>) =
        replaceFragment(R.id.profileFragmentContainer, StudentExamsFragment.TAG, addToBackStack = true) {
            StudentExamsFragment.newInstance(exams)
        }

    override fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        // Pops one sub-screen per press; with an empty back stack, as on the details screen, the
        // default handling runs instead.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Callers use this intent to open the screen; it carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }
}
