package app.live

import androidx.lifecycle.LiveData

/**
 * LiveData set through emit on the main thread. With notifyAlways false, emitting the value it
 * already holds notifies nobody.
 */
open class EventLiveData<T> : LiveData<T> {
    private val notifyAlways: Boolean

    constructor(notifyAlways: Boolean = true) : super() {
        this.notifyAlways = notifyAlways
    }

    protected constructor(notifyAlways: Boolean, initial: T) : super(initial) {
        this.notifyAlways = notifyAlways
    }

    fun emit(value: T) {
        if (notifyAlways || value != this.value) setValue(value)
    }

    fun current(): T? = value
}

/**
 * Holds 0 from the start.
 */
class IntLiveData(notifyAlways: Boolean) : EventLiveData<Int>(notifyAlways, 0)

class BooleanLiveData(notifyAlways: Boolean) : EventLiveData<Boolean>(notifyAlways)
