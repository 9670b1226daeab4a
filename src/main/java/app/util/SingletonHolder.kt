package app.util

/**
 * Holds one instance per process, made from the first argument passed to getInstance. onCreate
 * runs once with that argument, before the instance is made.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    open fun onCreate(arg: A) {
    }

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: run {
            onCreate(arg)
            creator(arg).also { instance = it }
        }
    }
}
