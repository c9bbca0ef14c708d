/*
 * Builds one run of the event sync pipeline as a Completable. Alias publishing and two one-second
 * timers that run step objects are merged into one signal stream. That stream passes through step
 * hooks and the manager's engine initialisation, and each resulting engine starts a set of
 * concurrent processing tasks. A newer engine item disposes the previous engine's work, which
 * closes that engine.
 */
package com.welredor.android.engine

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.cohorts
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class EventSyncRunFunction(private val manager: EventSyncManager) :
    (Long) -> CompletableSource {
    @Suppress("LongMethod")
    override fun invoke(wakeUpCount: Long): CompletableSource {
        // The alias result is turned into an Observable so it can merge with the timer-driven
        // sources.
        val aliasSignal = manager.aliasPublisher
            .publishAliases()
            .toObservable()
        val lookalikeSignal = Single.timer(1, TimeUnit.SECONDS)
            .flatMap { EventSyncRunStep1(manager).invoke(it) }
            .toObservable()
        // Step2 yields a Completable, so this source emits no items and only completes or errors;
        // the type argument just lets it join the merge.
        val initialiseEngineSignals = Single.timer(1, TimeUnit.SECONDS)
            .flatMapCompletable { EventSyncRunStep2(manager).invoke(it) }
            .toObservable<EngineSignal>()

        // The merge ends only after all three sources complete, and an error from any one of them
        // ends the whole run.
        return Observable.merge(aliasSignal, lookalikeSignal, initialiseEngineSignals)
            .doOnNext { EventSyncRunStep3(manager).invoke(it) }
            .compose(manager.initializeEngine())
            .doOnNext { EventSyncRunStep4(manager).invoke(it) }
            .switchMapCompletable { (engine, tpd, lookalikes, segments) ->

                Completable.defer {
                    // All tasks run at once; the first error disposes the rest and reaches
                    // doFinally.
                    Completable.mergeArray(
                        manager.handleQueryStatesChange(engine),
                        manager.handleScriptChanges(engine, engine),
                        manager.serializeQueryStates(engine),
                        manager.eventFetcher.monitor(engine, engine),
                        manager.eventProcessor.process(engine, engine, engine),
                        manager.segmentEventProcessor.process(
                            object : QueryStateProvider {
                                // The engine's query state emissions are re-paired here to fit the
                                // QueryStateProvider shape.
                                override fun getQueryStatesObservable(): Observable<Pair<String, Map<String, QueryState>>> =
                                    engine.queryStatesObservable.map { pair -> pair.first to pair.second }
                            },
                        ),
                        manager.thirdPartyDataEventProcessor.process(
                            manager.repository.get().toOption()
                                .map { pair ->
                                    pair.first to cohorts(pair.second)
                                }
                                .getOrElse { Pair("", emptyList()) },
                            engine,
                        ),
                        manager.handleDataChange(engine, engine, tpd, lookalikes, segments),
                    )
                }.doFinally {
                    // Ending or disposing the merged work closes this engine and shuts down the engine
                    // scheduler. The unsubscribeOn below makes this disposal run on that
                    // scheduler.
                    engine.close()
                    manager.engineFactory.scheduler().shutdown()
                }.unsubscribeOn(manager.engineFactory.scheduler())
            }
    }
}
