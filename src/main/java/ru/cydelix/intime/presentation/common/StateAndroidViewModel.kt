/*
 * Base AndroidViewModel exposing a state LiveData and an Event-wrapped event LiveData, each backed
 * by a mutable field that gets written to.
 */
package ru.cydelix.intime.presentation.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class StateAndroidViewModel<S, E>(app: Application) :
    AndroidViewModel(app) {
    protected val _state: MutableLiveData<S> = MutableLiveData()
    val state: LiveData<S> get() = _state

    val _event: MutableLiveData<Event<E>> = MutableLiveData()
    val event: LiveData<Event<E>> get() = _event

    /**
     * Seeds state synchronously through value, so it must be called on the main thread; the
     * primary constructor leaves state unset.
     */
    constructor(app: Application, defaultState: S) : this(app) {
        _state.value = defaultState
    }
}
