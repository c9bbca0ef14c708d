package unnamed;

/**
 * Listener type that HoloCircleSeekBar.setOnSeekBarChangeListener takes; the bar reports no
 * progress to it, so it declares no callback.
 */
public interface OnSeekChangeListener {
}
