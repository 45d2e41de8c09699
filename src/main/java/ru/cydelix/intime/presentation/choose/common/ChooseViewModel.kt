/*
 * Keeps the full loaded list and republishes a filtered, mapped copy each time the search query
 * changes. It also sets a state flag when no items match. Subclasses load the data and decide how
 * items are matched and turned into list rows.
 */
package ru.cydelix.intime.presentation.choose.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState
import ru.cydelix.intime.presentation.common.StateViewModel

abstract class ChooseViewModel<T> : StateViewModel<ChooseDataState, Unit>() {

    // original list kept for further filtering
    val allDataList = mutableListOf<T>()

    // live data
    val _dataLiveData = MutableLiveData<List<ChooseData>>()
    val dataLiveData: LiveData<List<ChooseData>> = _dataLiveData

    var isFirstLaunch: Boolean = true

    abstract fun loadData()
    abstract fun mapFromDomain(data: T, searchQuery: String? = null): ChooseData
    abstract fun isItemSatisfiedSearchQuery(item: T, query: String): Boolean

    // public

    open fun onSearchQueryChanged(query: String) {
        // An empty query clears the no-matches flag and maps every item with no query.
        if (query.isEmpty()) {
            _state.value = _state.value?.copy(isNoSearchMatches = false)
            _dataLiveData.value = allDataList.map { mapFromDomain(it) }
            return
        }
        // Example: with three items and a query that matches none, an empty list is posted and
        // isNoSearchMatches becomes true, so the fragment shows its empty-search view.
        val filteredItems = allDataList
            .filter { isItemSatisfiedSearchQuery(it, query) }
            .map { mapFromDomain(it, query) }
        _dataLiveData.value = filteredItems
        // If no state has been posted yet, the safe call leaves the state null.
        _state.value = _state.value?.copy(isNoSearchMatches = filteredItems.isEmpty())
    }

}
