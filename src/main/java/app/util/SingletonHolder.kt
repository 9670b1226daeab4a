package app.util

/**
 * Holds one instance per process, made from the first argument passed to getInstance. onCreate
 * runs once with that argument, before the instance is made.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    open fun onCreate(arg: A) {
    }

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: run {
                onCreate(arg)
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
