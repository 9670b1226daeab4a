package app.observer

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each value to a function.
 */
class DataObserver<T>(private val onData: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onData(value)
}
