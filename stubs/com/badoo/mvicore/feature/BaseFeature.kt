// Stand-in for Badoo MVICore's BaseFeature: a small working feature (wish, actor, effects, reducer, state, post-processor, news), called members only.
package com.badoo.mvicore.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * A wish becomes an action; the actor turns the action and the current state into effects; each
 * effect is reduced into a new state, which goes to the state subscribers; then the post-processor
 * may feed a follow-up action back in, and the news publisher may publish one piece of news.
 *
 * A subscriber gets the current state at once, then every new state. Steps run one at a time: a
 * step that comes up while another runs (an effect the actor emits at once, a follow-up action, a
 * wish accepted by a subscriber) waits in a queue and runs, in order, when the current one ends.
 */
open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    private val wishToAction: (Wish) -> Action,
    private val actor: (State, Action) -> Observable<out Effect>,
    private val reducer: (State, Effect) -> State,
    private val postProcessor: ((Action, Effect, State) -> Action?)? = null,
    private val newsPublisher: ((Action, Effect, State) -> News?)? = null
) : ObservableSource<State>, Consumer<Wish> {

    private val states = BehaviorSubject.createDefault(initialState)
    private val newsRelay = PublishSubject.create<News>()
    private val steps = ArrayDeque<() -> Unit>()
    private var draining = false

    val state: State
        get() = states.value!!

    val news: ObservableSource<News> = newsRelay

    override fun subscribe(observer: Observer<in State>) = states.subscribe(observer)

    override fun accept(wish: Wish) = execute(wishToAction(wish))

    private fun execute(action: Action) = enqueue {
        actor(state, action).subscribe { effect -> enqueue { handle(action, effect) } }
    }

    private fun handle(action: Action, effect: Effect) {
        val newState = reducer(state, effect)
        states.onNext(newState)
        postProcessor?.invoke(action, effect, newState)?.let { execute(it) }
        newsPublisher?.invoke(action, effect, newState)?.let { newsRelay.onNext(it) }
    }

    private fun enqueue(step: () -> Unit) {
        synchronized(steps) {
            steps.addLast(step)
            if (draining) return
            draining = true
        }
        while (true) {
            val next = synchronized(steps) {
                steps.removeFirstOrNull().also { if (it == null) draining = false }
            } ?: return
            try {
                next()
            } catch (e: Throwable) {
                // A failing step leaves the queue free for the next caller rather than stuck.
                synchronized(steps) {
                    steps.clear()
                    draining = false
                }
                throw e
            }
        }
    }
}
