/*
 * Helpers for Event-wrapped LiveData: null payloads are dropped rather than posted, and a Unit
 * overload signals payload-free events.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import ru.cydelix.intime.presentation.common.Event

fun <T> MutableLiveData<Event<T>>.postEvent(value: T?) {
    if (value != null) {
        postValue(Event(value))
    }
}


fun MutableLiveData<Event<Unit>>.postEvent() {
    postValue(Event(Unit))
}

/**
*
 * Get livedata from mutablelivedata
 * */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    // The mapped copy can't be cast back to MutableLiveData to set values.
    return Transformations.map(this) { it }
}
