/*
 * Runs one of two suspendable jobs chosen by caseId, casting the three constructor arguments to
 * the types that job expects. Case 0 claims a RecompositionRunner for the calling job, registers a
 * snapshot observer, adds the runner to the shared active-runner set, invalidates every known
 * composer's scopes, runs the recompose block, and undoes the claim and registrations in a finally
 * block. Any other caseId picks a Cronet provider by setting or fixed priority and builds an
 * engine from it into a caller-supplied AtomicReference. Both paths return Unit on success.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

class SuspendProviderTask(
    private val receiver: Any,
    private val serializableArg: Serializable?,
    private val extraArg: Any?,
    private val caseId: Int
) {

    /**
     * Only 0 selects the recomposer path; every other value, including negatives, selects the
     * Cronet path.
     */
    suspend fun invoke(scope: TaskScope): Any? {
        return when (caseId) {
            0 -> `runRecomposer`(scope)
            else -> selectCronetProvider()
        }
    }

    private suspend fun `runRecomposer`(scope: TaskScope): Any? {
        // The calling coroutine's job becomes the runner's owner; the finally block clears it only
        // if it is still this job.
        val runnerJob = JobUtils.jobOf(scope.context)
        val runner = receiver as RecompositionRunner
        // Checks run under stateLock in order: a stored close cause is rethrown, a state ordered
        // at or before ShuttingDown is rejected, and an existing runnerJob means another run is
        // already active.
        synchronized(runner.stateLock) {
            val closeCause = runner.closeCause
            if (closeCause != null) {
                throw closeCause
            }
            if ((runner.stateFlow.value as RunnerState).compareTo(RunnerState.ShuttingDown) <= 0) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (runner.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            runner.runnerJob = runnerJob
            if (runner.pendingContinuation() != null) {
                RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        val callback = RunnerCallback(1, runner)
        // The observer is added under SnapshotRegistry.lock by assigning a new list from
        // plusElement; handle removes it again in finally.
        SnapshotRegistry.sync(SnapshotRegistry.current)
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.observers = CollectionHelpers.plusElement(SnapshotRegistry.observers, callback)
        }
        val handle = ObserverHandle(0, callback)
        val info = runner.runnerInfo
        // Appends this runner to the shared ordered set, retrying while another thread changes it.
        var current: LinkedRunnerSet
        var updated: LinkedRunnerSet
        do {
            current = RecompositionRunner.activeRunners.value as LinkedRunnerSet
            val end = EndMarker.VALUE
            val entries = current.entries
            // Three cases: info already present leaves the set unchanged, which ends the loop
            // without a write; an empty set makes info both first and last, linked to EndMarker on
            // both sides; otherwise the old last node's next link points at info, which is
            // appended after it. Example: {A} plus B gives A -> (end, B), B -> (A, end), first A,
            // last B.
            updated = if (entries.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                LinkedRunnerSet(info, info, entries.withEntry(info, LinkNode(end, end)))
            } else {
                val lastKey = current.lastKey
                val lastNode = entries.get(lastKey) as LinkNode
                LinkedRunnerSet(
                    current.firstKey,
                    info,
                    entries.withEntry(lastKey, LinkNode(lastNode.previous, info)).withEntry(info, LinkNode(lastKey, end))
                )
            }
        } while (current !== updated && !RecompositionRunner.activeRunners.compareAndSet(current, updated))
        try {
            val composers = synchronized(runner.stateLock) {
                runner.knownComposers()
            }
            for (i in 0 until composers.size) {
                for (slot in (composers[i] as ComposerNode).slotTable.slots) {
                    val entry = slot as? ScopeEntry
                    // Each ScopeEntry slot is passed to its owner's invalidate, and entries with
                    // no owner are skipped.
                    if (entry != null) {
                        entry.owner?.invalidate(entry, null)
                    }
                }
            }
            // Suspends for as long as the recompose block runs; an exception still reaches the
            // finally block.
            ScopeRunner.runScoped(RunnerBlock(serializableArg as RecomposeAction, extraArg as ClockSource, null, 2))
        } finally {
            handle.dispose()
            synchronized(runner.stateLock) {
                if (runner.runnerJob === runnerJob) {
                    runner.runnerJob = null
                }
                if (runner.pendingContinuation() != null) {
                    RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            RunnerRegistry.unregister(runner.runnerInfo)
        }
        return Unit
    }

    private suspend fun selectCronetProvider(): Any? {
        val client = receiver as ads_mobile_sdk.g80
        val allProviders = CronetProvider.getAllProviders(client.d)
        val enabledProviders = ArrayList<CronetProvider>()
        for (provider in allProviders) {
            if (provider.isEnabled && !ObjectUtils.areEqual(
                    provider.name,
                    "Fallback-Cronet-Provider"
                )
            ) {
                enabledProviders.add(provider)
            }
        }
        val filteredProviders = ArrayList<CronetProvider>(enabledProviders)

        val hasNativeProvider = if (filteredProviders.isEmpty()) {
            false
        } else {
            filteredProviders.any { provider -> ObjectUtils.areEqual(provider.name, "HttpEngine-Native-Provider") }
        }

        // The HttpEngine native provider is added only when none by that name is listed and
        // HttpEngineNativeProvider.a() is true; any throw while constructing or checking it leaves
        // the list as it was.
        if (!hasNativeProvider) {
            try {
                val nativeProvider = HttpEngineNativeProvider(client.d)
                if (HttpEngineNativeProvider.a()) {
                    filteredProviders.add(nativeProvider)
                }
            } catch (e: Throwable) {
                // The native provider is optional; failures are ignored.
            }
        }

        // When client.r holds true, Play Services providers are removed before selection.
        if (client.r.value as Boolean) {
            filteredProviders.removeAll { provider ->
                ObjectUtils.areEqual(
                    provider.name,
                    "Google-Play-Services-Cronet-Provider"
                )
            }
        }

        // A null or blank setting falls to the priority order below; a configured name that
        // matches nothing yields null.
        val providerSetting =
            client.b?.readSetting("gads:cronet_provider", "", ads_mobile_sdk.es_2.`a$3`) as String?
        var selectedProvider: CronetProvider?
        if (providerSetting != null && !StringChecks.isBlank(providerSetting)) {
            // A configured provider name is used as is, without fallback.
            selectedProvider = filteredProviders.firstOrNull { provider ->
                ObjectUtils.areEqual(provider.name, providerSetting)
            }
        } else {
            // Priority is HttpEngine native, then Play Services, then the first remaining
            // provider; enabled [X, Google-Play-Services-Cronet-Provider] picks Play Services.
            selectedProvider = filteredProviders.firstOrNull { provider ->
                ObjectUtils.areEqual(provider.name, "HttpEngine-Native-Provider")
            }
            if (selectedProvider == null) {
                selectedProvider = filteredProviders.firstOrNull { provider ->
                    ObjectUtils.areEqual(
                        provider.name,
                        "Google-Play-Services-Cronet-Provider"
                    )
                }
                if (selectedProvider == null) {
                    selectedProvider = CollectionHelpers.firstOrNull(filteredProviders) as CronetProvider?
                }
            }
        }
        if (selectedProvider == null) {
            Errors.illegalState("No native Cronet provider found.")
            return null
        }

        val provider = selectedProvider
        val builder = provider.createBuilder()
        // The engine goes to the caller's AtomicReference rather than the return value; extraArg
        // is passed as a nullable Long to g80.a, whose result is cast to a builder and built.
        val atomicEngine = serializableArg as AtomicReference<CronetEngine>
        val futureBuilder =
            ads_mobile_sdk.g80.a(client, builder, extraArg as Long?)
        atomicEngine.set((futureBuilder as CronetEngine.Builder).build())
        val sdkState = ads_mobile_sdk.cy3.b().a?.e()
        if (sdkState != null) {
            sdkState.z = provider.name
        }
        return Unit
    }
}
