/*
 * Stand-in for redux-kotlin (org.reduxkotlin), which no registry serves: the store API that the
 * app's Store.kt and its callers use (createThreadSafeStore, state, dispatch, subscribe), written
 * from those callers as a small synchronized store.
 */
package org.reduxkotlin

typealias Reducer<State> = (state: State, action: Any) -> State
typealias StoreSubscriber = () -> Unit
typealias StoreSubscription = () -> Unit

interface Store<State> {
    val state: State

    /** Runs the reducer on action, then calls every subscriber; returns the action. */
    fun dispatch(action: Any): Any

    /** Adds subscriber; calling the returned function removes it again. */
    fun subscribe(subscriber: StoreSubscriber): StoreSubscription
}

/**
 * There is no enhancer parameter, and the reducer first runs at the first dispatch; redux-kotlin
 * takes an optional enhancer and dispatches its own INIT action on creation.
 */
fun <State> createThreadSafeStore(reducer: Reducer<State>, preloadedState: State): Store<State> =
    ThreadSafeStore(reducer, preloadedState)

/**
 * State changes and the subscriber list are guarded by one lock; subscribers are called outside
 * it, from the dispatching thread, with the list as it was at that dispatch.
 */
private class ThreadSafeStore<State>(
    private val reducer: Reducer<State>,
    preloadedState: State,
) : Store<State> {
    private val lock = Any()
    private var currentState = preloadedState
    private val subscribers = mutableListOf<StoreSubscriber>()

    override val state: State
        get() = synchronized(lock) { currentState }

    override fun dispatch(action: Any): Any {
        val toNotify = synchronized(lock) {
            currentState = reducer(currentState, action)
            subscribers.toList()
        }
        toNotify.forEach { it() }
        return action
    }

    override fun subscribe(subscriber: StoreSubscriber): StoreSubscription {
        synchronized(lock) { subscribers.add(subscriber) }
        return {
            synchronized(lock) { subscribers.remove(subscriber) }
            Unit
        }
    }
}
