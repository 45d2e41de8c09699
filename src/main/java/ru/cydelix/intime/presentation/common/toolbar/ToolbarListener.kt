package ru.cydelix.intime.presentation.common.toolbar

/**
 * Fragments can look this up through getFragmentListener, from either a parent fragment or the
 * activity.
 */
interface ToolbarListener {

    /**
     * Changes title of hosted toolbar activity
     * @param title New toolbar title
     * */
    fun changeToolbarTitle(title: String)

}
