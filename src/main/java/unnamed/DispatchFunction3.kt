/*
 * Implements one Function1 whose behaviour is picked by a fixed index, with twenty-one branches:
 * indices 0 to 19 each have their own branch, and any other index takes the last one. Each branch
 * casts the captured arg and the incoming value to the types it expects. A pair that doesn't match
 * those types fails with ClassCastException only when invoked. The branches cover membership
 * tests, screen updates, Rx stream setup, a database count, property and tracking writes, and a
 * segment diff that either publishes or stores events. The branches share no state except arg.
 */
package unnamed

import android.util.Log
import com.gi.elmundo.main.activities.DoctorDetailActivity
import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date

/**
 * index is fixed at construction and chooses the branch on every call, and arg is the object that
 * branch reads or changes.
 */
class DispatchFunction3(
    @JvmField val index: Int,
    @JvmField val arg: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The casts are unchecked, so an index paired with the wrong arg type only fails here, at
        // call time.
        when (index) {
            0 -> return (arg as Collection<*>).contains(value)

            1 -> {
                val view = arg as ActionView
                val event = value as ActionEvent
                // The button and controller are both switched to enabled before the event and view
                // are wrapped into the result.
                view.button.setEnabled(true)
                view.controller.update(true)
                return ActionResult(event, view)
            }

            // The item's key is checked against the list, not the item itself.
            2 -> return (arg as List<*>).contains((value as KeyedItem).key)

            3 -> {
                val engine = arg as CoreEngine
                // An empty user id gives an empty Observable, so nothing is emitted. A present id
                // maps engine updates through UserIdMapper, and distinctUntilChanged drops
                // consecutive equal results.
                return when (val userIdState = value as OptionalValue) {
                    is EmptyValue -> {
                        Log.d("CoreEngine", "userIdSubject is empty")
                        Observable.empty<Any>()
                    }

                    is PresentValue -> {
                        val userId = userIdState.value as String
                        DebugLog.print("userIdSubject has userId: ", userId, "CoreEngine")
                        engine.updates
                            .doOnNext(RxConsumerAdapter(10, NextHandler(2)))
                            .map(RxFunctionAdapter(12, UserIdMapper(userId, 0)))
                            .doOnNext(RxConsumerWrapper(6, MappedHandler(2)))
                            .distinctUntilChanged()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                (arg as TickListener).onTick()
                // Function1 must return a value, so branches run for their side effects return
                // Unit.
                return Unit
            }

            5 -> {
                val adapter = arg as DateRangeAdapter
                // True when the date is not disabled, so a Calendar found in disabledDates yields
                // false.
                return !adapter.config.disabledDates.contains(value as Calendar)
            }

            6 -> {
                val activity = arg as DoctorDetailActivity
                val details = value as DoctorDetails
                // A null name becomes an empty string, not null.
                activity.doctorName = details.name ?: ""
                val doctors = details.doctors.map { mapDoctor(it) }
                activity.doctors = doctors
                // indexOfFirst gives -1 when the activity's doctorId is not in the mapped list,
                // and then the activity finishes instead of showing a doctor.
                val selectedIndex = doctors.indexOfFirst { it.id == activity.doctorId }
                activity.currentIndex = selectedIndex
                if (selectedIndex >= 0) {
                    activity.showCurrentDoctor()
                } else {
                    activity.finish()
                }
                return Unit
            }

            7 -> {
                val date = arg as Date
                val statement = (value as DbConnection)
                    .prepare("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ")
                try {
                    val timestamp = DateConverter.toTimestamp(date)
                    // With a null timestamp the parameter is bound as SQL NULL, and timeStamp >=
                    // NULL matches no row, so the count is 0.
                    if (timestamp == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, timestamp)
                    }
                    // Null comes back when no row is read or the count column is NULL, otherwise
                    // the count narrowed to Int.
                    return if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    // The finally block closes the statement on a normal return and on an
                    // exception alike.
                    statement.close()
                }
            }

            8 -> return Pair(arg as String, value as List<*>)

            9 -> {
                (arg as io.reactivex.subjects.d<Any?>).onNext((value as SdkConfiguration).e)
                return Unit
            }

            10 -> {
                val context = arg as TrackingContext
                val pair = value as Pair<*, *>
                val first = pair.first as String
                val second = pair.second as String
                // The third element is the device id read from the environment's lazyInfo.
                return Triple(first, second, (context.environment.lazyInfo.value as DeviceInfo).id)
            }

            11 -> {
                arg as com.welredor.android.metrics.a
                val tuple = value as Quintuple<*, *, *, *, *>
                val fourth = tuple.fourth as Int?
                val fifth = tuple.fifth as Int?
                val metrics = com.welredor.android.metrics.b.a()
                metrics.copy(metrics.component1(), metrics.component2(), fifth, fourth)
                return Unit
            }

            12 -> {
                val scheduler = arg as SyncScheduler
                // BackpressureStrategy.ERROR signals MissingBackpressureException when downstream
                // falls behind, instead of buffering changes.
                val flowable = scheduler.repository.changes.toFlowable(BackpressureStrategy.ERROR)
                val filtered = io.reactivex.internal.operators.flowable.j0(
                    flowable,
                    RxPredicateAdapter(26, ChangeFilter(9)),
                    0
                )
                return io.reactivex.internal.operators.flowable.s1(filtered, RetryFunction(ErrorMapper(9)))
                    .i(io.reactivex.schedulers.i.c)
            }

            13 -> {
                val request = arg as CallbackRequest
                val builder = value as PropertyBuilder
                // Cancel and failure get DEFAULT values, the cancel one as its enum name, while
                // success carries the request's own serialized callback.
                PropertyBuilder.put(builder, "cancelCallback", CancelCallbackType.DEFAULT.name)
                PropertyBuilder.put(builder, "failure", FailureCallbackType.DEFAULT)
                PropertyBuilder.put(builder, "success", (request.successCallback as SuccessCallback).serialize())
                return Unit
            }

            14 -> {
                (arg as io.reactivex.disposables.b).dispose()
                return Unit
            }

            15 -> return (arg as io.reactivex.Single<*>).k()

            16 -> {
                val runner = arg as EngineRunner
                // The start subscription is disposed before the error is reported.
                runner.startDisposable.dispose()
                runner.reportError("Unhandled error when starting", value as Throwable)
                return Unit
            }

            17 -> {
                val sync = arg as SegmentSync
                val timed = value as io.reactivex.schedulers.j<*>
                val triple = timed.a as Triple<*, *, *>
                val context = triple.first as SyncContext
                val segments = triple.second as SegmentResponse
                val pair = triple.third as Pair<*, *>
                val limit = pair.first as Int
                val mode = pair.second as SyncMode
                val date = Date(timed.b)
                val logger = sync.logger
                LogExt.debug(logger, SegmentsLogMessage(17, segments))
                // Response keys that don't parse as Int are dropped, e.g. keys "1", "x", "3" give
                // [1, 3].
                val parsedIds = SegmentIds.keys(segments).mapNotNull { it.toIntOrNull() }
                LogExt.debug(logger, ParsedIdsLogMessage(15, parsedIds))
                // ids already known locally that the response still contains
                val currentIds = (sync.currentIds as Iterable<*>).filter {
                    (segments as SegmentResponseImpl).segments.containsKey((it as Number).toInt().toString())
                }
                // Example: response ids {1,2,3} and known ids {2,4}. The filtered currentIds is
                // {2}, so added is {1,3}. Removed starts from all known ids, so it is {2,4} minus
                // {1,2,3}, which is {4}.
                val addedIds = parsedIds.toMutableSet()
                addedIds.removeAll(currentIds)
                val added = addedIds.asSequence().map(AddedSegmentMapper(11))
                val removedIds = (sync.currentIds as Iterable<*>).toMutableSet()
                removedIds.removeAll(parsedIds)
                val removed = removedIds.asSequence().map(RemovedSegmentMapper(11))
                LogExt.debug(logger, CurrentIdsLogMessage(currentIds, 0))
                LogExt.debug(logger, AddedLogMessage(14, added))
                LogExt.debug(logger, RemovedLogMessage(11, removed))
                // Removed events come first, then added ones, each expanded by SegmentEventMapper
                // with the parsed ids and the timed date.
                val events = sequenceOf(removed, added).flatMap(SegmentEventMapper(sync, parsedIds, date, 0))
                sync.trackEvents(events, context.userId)
                val collected = events.toList()
                // With no events nothing is published or written.
                if (!collected.isEmpty()) {
                    // Mode ordinal 0 publishes the list on the publisher's subject. Ordinal 1
                    // inserts a copy of the events through a blocking database block that takes
                    // the limit.
                    when (mode.ordinal) {
                        0 -> (sync.publisher as SegmentEventPublisher).subject.onNext(collected)
                        1 -> {
                            val dao = sync.segmentDao
                            val eventArray = (collected as Collection<SegmentEvent>).toTypedArray()
                            val daoImpl = dao as SegmentDaoImpl
                            DbUtil.performBlocking(
                                daoImpl.database,
                                false,
                                true,
                                InsertSegmentsBlock(daoImpl, limit, eventArray.copyOf())
                            ) as List<*>
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }

            18 -> {
                val tracker = arg as InsightTracker
                val event = value as InsightEvent
                val cxApi = tracker.cxApi
                val serializer = tracker.serializer
                val userIdRef = tracker.userIdProvider::userId
                // requireNotNull throws IllegalArgumentException when the payload parses to null.
                val parsed = requireNotNull(serializer.adapter.fromJson(event.payload))
                var params = parsed as Map<String, Any?>
                val ckp = params["ckp"] as CharSequence?
                if (ckp == null || ckp.length == 0) {
                    params = params + ("ckp" to userIdRef.get())
                }
                val response = cxApi.trackInsightEvent(params as Map<String, String>).execute()
                // Only a successful response marks the event sent and writes it back to the store.
                // Failed events are left as they were.
                if (response.isSuccessful) {
                    event.sent = true
                    tracker.eventStore.update(event)
                }
                // The result mapper runs on both successful and failed responses.
                return tracker.resultMapper.map(response)
            }

            19 -> {
                (arg as UserSession).userId = value as String
                return Unit
            }

            else -> {
                (arg as tv.melsadex.sdk.internal.w0).h(value as tv.melsadex.sdk.internal.x0)
                return Unit
            }
        }
    }
}
