/*
 * Acts as a flow collector in one of two modes chosen by kind. In kind 0 it awaits a suspend
 * action on each value before forwarding that value downstream, so an exception from the action
 * stops the emission. Any other kind treats values as UI interactions for a ripple host. Presses
 * start or end a press directly. Focus, hover and drag events update the active-interaction list
 * on the host's highlight layer and animate the layer when the newest active interaction changes.
 */
package unnamed

class StateFlowCollector(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : FlowEmitter2 {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // runs the action for each value, then passes the value downstream
                val downstream = owner as FlowEmitter2
                val action = payload as suspend (Any?) -> Any?
                action(value)
                downstream.emit(value)
            }

            else -> {
                val scope = payload as TaskScope
                val event = value as UiInteraction
                val host = owner as RippleHost

                if (event is PressDown) {
                    host.startPress(event, scope)
                } else if (event is PressUp) {
                    host.endPress(event.press)
                } else if (event is PressAbort) {
                    host.endPress(event.press)
                } else {
                    // Start events are appended and end or abort events remove their matching
                    // start, so the last element is the newest start whose end has not yet
                    // arrived.
                    val layer = host.layer as HighlightLayer
                    val alphas = layer.alphas
                    val activeInteractions = layer.interactions
                    val isFocused = event is FocusStart
                    if (isFocused) {
                        activeInteractions.add(event)
                    } else if (event is FocusEnd) {
                        activeInteractions.remove(event.start)
                    } else if (event is HoverStart) {
                        activeInteractions.add(event)
                    } else if (event is HoverEnd) {
                        activeInteractions.remove(event.start)
                    } else if (event is DragBegin) {
                        activeInteractions.add(event)
                    } else if (event is DragEnd) {
                        activeInteractions.remove(event.begin)
                    } else {
                        if (event !is DragAbort) {
                            // Events of any other type leave the layer and its list untouched.
                            return
                        }
                        activeInteractions.remove(event.begin)
                    }
                    // Animation happens only when the newest active interaction differs from the
                    // one the layer currently shows.
                    val interaction = activeInteractions.lastOrNull() as UiInteraction?
                    if (layer.current != interaction) {
                        if (interaction != null) {
                            // Example: a HoverStart with nothing else active targets hoveredAlpha
                            // with TweenAnimation(45, 0, linear), while a FocusStart keeps the
                            // standard spec.
                            val pressAlpha = if (isFocused) {
                                (alphas.getValue() as HighlightAlphas).focusedAlpha
                            } else if (event is HoverStart) {
                                (alphas.getValue() as HighlightAlphas).hoveredAlpha
                            } else if (event is DragBegin) {
                                (alphas.getValue() as HighlightAlphas).draggedAlpha
                            } else {
                                0f
                            }
                            var enterAnimationSpec: TweenAnimation = AnimationDefaults.standard
                            if (interaction !is FocusStart) {
                                if (interaction is HoverStart) {
                                    enterAnimationSpec = TweenAnimation(45, 0, Easings.linear)
                                } else if (interaction is DragBegin) {
                                    enterAnimationSpec = TweenAnimation(45, 0, Easings.linear)
                                }
                            }
                            ScopeLauncher.launchDefault(scope, null, 0, AlphaAnimationTask(layer, pressAlpha, enterAnimationSpec, null), 3)
                        } else {
                            // The exit spec depends on the interaction being replaced: a DragBegin
                            // exits with TweenAnimation(150, 0, linear), anything else with the
                            // standard spec.
                            val previous = layer.current
                            val exitAnimationSpec = if (previous !is FocusStart && previous !is HoverStart && previous is DragBegin) {
                                TweenAnimation(150, 0, Easings.linear)
                            } else {
                                AnimationDefaults.standard
                            }
                            ScopeLauncher.launchDefault(scope, null, 0, LayerTask(layer, exitAnimationSpec, null, 3), 3)
                        }
                        // Later events compare against this value, so events that leave the newest
                        // interaction unchanged launch no further animation.
                        layer.current = interaction
                    }
                }
            }
        }
    }
}
