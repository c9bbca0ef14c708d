package unnamed

// Walks the metadata words and emits the value of every occupied slot,
// recording the slot index in targetSink before each emission.
suspend fun bitScan(collector: ElementCollector, sourceData: SourceBuffer, targetSink: SinkBuffer) {
    val senderDataList = sourceData.table.metadata
    val size = senderDataList.size
    val zeroByteMask = -0x7f7f7f7f7f7f7f80L
    // Only words 0 through size - 2 are scanned; fewer than two words emits nothing.
    val zeroByteMaskEnd = (size - 2).toLong()
    if (zeroByteMaskEnd < 0L)
        return

    for (elementIndex in 0..zeroByteMaskEnd) {
        var value = senderDataList[elementIndex.toInt()]
        // Skips words whose every byte has bit 7 set and bit 6 clear, since none of their slots is
        // occupied.
        if (((((value.inv() shl 7) and value) and zeroByteMask)) != zeroByteMask) {
            // The last word holds only 7 slots
            var tempValue = (elementIndex - zeroByteMaskEnd).toInt().inv()
            tempValue = tempValue ushr 31
            // On the last word, ~0 ushr 31 = 1, giving 7; earlier words give 8.
            val nBytes = 8 - tempValue
            for (byteIndex in 0 until nBytes) {
                // A byte below 0x80 marks an occupied slot
                if ((value.and(0xff).toLong()).rem(256) < 128) {
                    val index = elementIndex.toInt() * 8 + byteIndex
                    targetSink.position = index
                    collector.emit(sourceData.table.values[index])
                }
                value = value shr 8
            }
            if (nBytes != 8)
                break
        }
        if (elementIndex == zeroByteMaskEnd)
            break
    }
}
