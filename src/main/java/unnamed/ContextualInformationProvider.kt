/*
 * Fetches contextual information for a user and mirrors parts of it into three state flows. The
 * API's stored state and the first emitted SDK configuration go to the state mapper, which picks
 * one of three branches: CACHE rebuilds the result from the stored state, GLOBAL_ONLY requests
 * fresh data built from the user id and flattened event properties, and DROP returns the stored
 * fields with an empty list. Only the first two branches update the flows.
 */
package unnamed

import com.welredor.android.EventProperties
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.api.ContextualInformationApi
import com.welredor.android.event.api.model.ContextualInformation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ContextualInformationProvider(
    val contextualInformationApi: ContextualInformationApi,
    val informationFactory: ContextualInformationFactory,
    val requestFactory: ContextualInformationRequestFactory,
    val configRepository: Repository<SdkConfiguration>,
    val stateMapper: ContextualInformationStateMapper
) : ContextualInformationSource {
    val listSink = MutableStateFlow<List<String>>(emptyList())
    val targetDfpSink = MutableStateFlow<List<String>>(emptyList())
    val appnexusSink = MutableStateFlow<List<String>>(emptyList())

    override suspend fun fetchContextualInfo(
        userId: String,
        eventProperties: EventProperties?
    ): ContextualInformation {
        val state = contextualInformationApi.getState(userId)
        val configuration = configRepository.configuration.first()
        // A missing configuration or nested field counts as disabled.
        val contextualEnabled = configuration?.L?.a ?: false
        val mappedState = stateMapper.map(contextualEnabled, state.d)

        return when (mappedState) {
            ContextualInformationState.CACHE -> informationFactory.create(
                    state.b,
                    state.c,
                    state.a
            ).also { updateSinks(it) }

            ContextualInformationState.GLOBAL_ONLY ->
                contextualInformationApi.getContextualInformation(
                    requestFactory.create(
                        userId, eventProperties?.toFlattenedMap()
                    )
                ).also { updateSinks(it) }

            // The sinks keep whatever they last held here.
            ContextualInformationState.DROP -> informationFactory.create(
                    state.b,
                    state.c,
                    emptyList()
            )
        }
    }

    // Publishes the cohorts and the ad server activations of the given information
    private fun updateSinks(contextualInformation: ContextualInformation) {
        contextualInformation.c?.let { listSink.value = it }
        // A map holds at most one target_dfp key, so this sets the flow at most once; tryEmit on a
        // state flow replaces its value.
        contextualInformation.a?.filter {
            it.key == "target_dfp"
        }?.values?.map { targetDfpSink.tryEmit(it) }

        contextualInformation.a?.filter {
            it.key == "appnexus_adserver"
        }?.values?.map { appnexusSink.tryEmit(it) }
    }
}
