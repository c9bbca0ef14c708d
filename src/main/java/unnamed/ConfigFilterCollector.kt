/*
 * Routes each emitted value by a fixed index: 0 forwards a field of an SdkConfiguration, 1
 * forwards only non-empty lists, 2 forwards only non-null values, and any other index stores an
 * Instruction on an InstructionProcessor, runs its pending start once, then processes the payload.
 * The delegate is typed Any and cast per branch, so its real type must match the index.
 */
package unnamed

import com.welredor.android.config.api.model.SdkConfiguration

class ConfigFilterCollector(
    private val index: Int,
    private val delegate: Any
) : FlowEmitter2 {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val config = (value as SdkConfiguration).D
                (delegate as FlowEmitter2).emit(config)
            }
            1 -> {
                val categories = value as List<*>
                // An empty list is dropped, so downstream sees no emission at all.
                if (categories.isNotEmpty()) {
                    (delegate  as FlowEmitter2).emit(categories)
                }
            }
            2 -> {
               value?.let { config ->
                    (delegate as FlowEmitter2).emit(config)
                }
            }
            else -> {
                val instruction = value as Instruction
                (delegate as InstructionProcessor).lastInstruction = instruction
                // Run the pending start once before processing
                if (delegate.pendingStart) {
                    delegate.pendingStart = false
                    delegate.start()
                }
                delegate.process(instruction.payload.value, ConfigType.GENERAL)
            }
        }
    }
}
