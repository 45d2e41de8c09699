/*
 * Keeps a search-filtered list of favourite schedule units and splits it into separate group,
 * professor and audience lists for the UI. A single collection job subscribes to the favourites
 * stream for the current query and is restarted on construction and whenever the query changes.
 * Each successful emission replaces the cached units, rebuilds the three lists with matching text
 * in bold, and updates the screen state. Selection and removal go straight to the domain use
 * cases, so the lists change only when the stream emits again.
 */
package ru.cydelix.intime.presentation.options.favorites

import android.graphics.Typeface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ObserveFavoriteScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.UpdateScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.asLiveData
import ru.cydelix.intime.presentation.common.utils.SpannableUtils
import ru.cydelix.intime.presentation.options.favorites.model.FavoriteUi
import ru.cydelix.intime.presentation.options.favorites.model.FavoritesState

internal class FavoritesViewModel(
    private val observeFavoriteScheduleUnitsUseCase: ObserveFavoriteScheduleUnitsUseCase,
    private val deleteScheduleUnitUseCase: DeleteScheduleUnitUseCase,
    private val updateScheduleUnitUseCase: UpdateScheduleUnitUseCase,
) : StateViewModel<FavoritesState, Unit>(FavoritesState()) {

    /**
     * Only one collection runs at a time; it is replaced on each restart.
     */
    private var observeFavoritesJob: Job? = null

    private val _groupFavorites: MutableLiveData<List<FavoriteUi>> = MutableLiveData()
    val groupFavorites: LiveData<List<FavoriteUi>> = _groupFavorites.asLiveData()

    private val _professorsFavorites: MutableLiveData<List<FavoriteUi>> = MutableLiveData()
    val professorsFavorites: LiveData<List<FavoriteUi>> = _professorsFavorites.asLiveData()

    private val _audienceFavorites: MutableLiveData<List<FavoriteUi>> = MutableLiveData()
    val audienceFavorites: LiveData<List<FavoriteUi>> = _audienceFavorites.asLiveData()

    /**
     * Latest units from the stream, used to find the full unit behind a UI item.
     */
    private val allUnits: MutableList<ScheduleUnit> = mutableListOf()
    private var searchQuery: String? = null

    init {
        observeFavorites()
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery = query
        observeFavorites()
    }

    fun removeFavorite(item: FavoriteUi) {
        viewModelScope.launch {
            deleteScheduleUnitUseCase(item.id)
        }
    }

    fun onFavoriteSelect(item: FavoriteUi, isSelected: Boolean) {
        // Returns without doing anything if the id is not in the cached units, for example before
        // the first emission arrives.
        val unit = allUnits.find { it.id == item.id } ?: return
        viewModelScope.launch {
            updateScheduleUnitUseCase(unit.copy(usedInCombinedSchedule = isSelected))
        }
    }

    private fun observeFavorites() {
        // Cancels the previous collection first so that results for an older query cannot
        // overwrite results for the new one.
        cancelJobs()
        observeFavoritesJob = viewModelScope.launch {
            observeFavoriteScheduleUnitsUseCase(searchQuery.orEmpty())
                .collect { result ->
                    result.onSuccess { units ->
                        allUnits.clear()
                        allUnits.addAll(units)
                        setData(units, searchQuery)
                        // Passes two positional values to the state copy: whether any units came
                        // back, and whether a non-blank query is active. Failed results are
                        // ignored, so the lists and state keep their previous values.
                        _state.value = _state.value?.copy(
                            units.isNotEmpty(),
                            !searchQuery.isNullOrBlank(),
                        )
                    }
                }
        }
    }

    private fun setData(favorites: List<ScheduleUnit>, query: String?) {
        val groupedFavorites = favorites
            .groupBy { it.type }
            .mapValues { (_, favorites) ->
                favorites.map { unit ->
                    FavoriteUi.fromDomain(unit).let {
                        // A blank or null query shows names without highlighting.
                        if (!query.isNullOrBlank()) it.highlightName(query) else it
                    }
                }
            }

        // Types with no units get an empty list, so old items are cleared. For example, two GROUP
        // units and one AUDIENCE unit give the professors list an empty value.
        _groupFavorites.value = groupedFavorites[ScheduleType.GROUP].orEmpty()
        _professorsFavorites.value = groupedFavorites[ScheduleType.PROFESSOR].orEmpty()
        _audienceFavorites.value = groupedFavorites[ScheduleType.AUDIENCE].orEmpty()
    }

    private fun cancelJobs() {
        observeFavoritesJob?.cancel()
    }

    private fun FavoriteUi.highlightName(substring: String): FavoriteUi {
        val spannable = SpannableUtils.changeTypefaceOfSubstring(
            typeface = Typeface.BOLD,
            text = name.toString(),
            subText = listOf(substring),
        )
        // Replaces only the name with a copy whose occurrences of the query are in bold.
        return copy(name = spannable)
    }
}
