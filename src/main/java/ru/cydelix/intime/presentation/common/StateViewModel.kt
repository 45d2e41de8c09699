/*
 * Same state and event pair as the Android variant but without an Application, and both mutable
 * fields are public.
 */
package ru.cydelix.intime.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class StateViewModel<S, E>() : ViewModel() {
    val _state: MutableLiveData<S> = MutableLiveData()
    val state: LiveData<S> get() = _state

    val _event: MutableLiveData<Event<E>> = MutableLiveData()
    val event: LiveData<Event<E>> get() = _event

    /**
     * Assigns value directly, so this constructor must run on the main thread.
     */
    constructor(defaultState: S) : this() {
        _state.value = defaultState
    }
}
