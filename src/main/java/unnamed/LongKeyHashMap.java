/*
 * Open-addressing map from long keys to object values, with parallel keys and values arrays and a
 * metadata array of one control byte per slot, packed eight to a long. A lookup starts at a slot
 * picked by the upper hash bits and tests eight control bytes at once against the low seven hash
 * bits, comparing keys only on a byte match. put reuses deleted slots, and when growth runs out it
 * either compacts in place or moves every entry into a larger table. equals, hashCode and toString
 * walk the metadata group by group, visiting only full slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongKeyHashMap {
	/**
	 * Serves as the probe mask, since every index is reduced with & capacity; keys and values have
	 * capacity entries, and metadata byte number capacity is the sentinel.
	 */
	public int capacity;
	public int size;
	public int growthLeft;
	/**
	 * The byte for slot i sits at bit (i & 7) * 8 of word i >> 3. Below 128 means full and holds
	 * the low seven hash bits, 128 means empty, 254 deleted and 255 the sentinel. The last word
	 * mirrors word 0, so a group read that runs past the sentinel sees the first slots.
	 */
	public long[] metadata;
	public long[] keys;
	public Object[] values;

	/**
	 * Fields hold shared empty arrays until initCapacity replaces them. A negative capacity goes
	 * to Failures.illegalArgument, and any other value passes through unloadedCapacity before the
	 * table is sized.
	 */
	public LongKeyHashMap(int capacity) {
		this.metadata = androidx.collection.ScatterMapKt.EmptyGroup;
		this.keys = EmptyArrays.EMPTY_LONG_ARRAY;
		this.values = androidx.collection.internal.ContainerHelpersKt.EMPTY_OBJECTS;
		if (capacity < 0) {
			Failures.illegalArgument("Capacity must be a positive value.");
			throw null;
		} else {
			this.initCapacity(androidx.collection.ScatterMapKt.unloadedCapacity(capacity));
		}
	}

	// probes for the first empty or deleted slot for the given hash
	public final int findFirstAvailableSlot(int hash1) {
		int mask = this.capacity;
		int probeOffset = hash1 & mask;
		int probeIndex = 0;
		while (true) {
			long[] metadata = this.metadata;
			int wordIndex = probeOffset >> 3;
			int shift = (probeOffset & 7) << 3;
			long low = metadata[wordIndex] >>> shift;
			// Reads eight control bytes starting at probeOffset even when it is not word-aligned:
			// the low word is shifted down and the next word shifted up into the top bytes. Java
			// uses only six bits of a long shift count, so at shift 0 the factor -(long) shift >>
			// 63 is 0, which keeps the next word from being ORed in whole.
			long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
			// Keeps bytes that have the top bit set and bit 0 clear, which are empty (128) and
			// deleted (254); the sentinel (255) is never picked.
			long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
			if (emptyOrDeleted != 0L) {
				return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
			}
			probeIndex += 8;
			probeOffset = probeOffset + probeIndex & mask;
		}
	}

	public final Object get(long key) {
		// Scrambles the key hash and folds its low half upward. spread >>> 7 picks the start slot,
		// and the low seven bits form hash2, the tag kept in control bytes; put and equals hash
		// the same way.
		int hash = Long.hashCode(key) * -862048943;
		int spread = hash ^ hash << 16;
		int hash2 = spread & 0x7f;
		int mask = this.capacity;
		int probeOffset = spread >>> 7 & mask;
		int probeIndex = 0;
		while (true) {
			long[] metadata = this.metadata;
			int wordIndex = probeOffset >> 3;
			int shift = (probeOffset & 7) << 3;
			long low = metadata[wordIndex] >>> shift;
			long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
			long matches = hash2 * 72340172838076673L ^ group;
			// Bytes of group equal to hash2 get their top bit set here. A set bit can be a false
			// hit, so each candidate's key is still compared, lowest byte first.
			long matchMask = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
			while (true) {
				int index;
				if (matchMask != 0L) {
					index = (Long.numberOfTrailingZeros(matchMask) >> 3) + probeOffset & mask;
					if (this.keys[index] != key) {
						matchMask &= matchMask - 1L;
						continue;
					}
				} else {
					// keep probing while the group has no empty slot
					if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
						probeIndex += 8;
						probeOffset = probeOffset + probeIndex & mask;
						break;
					}
					// put always fills the first empty or deleted slot on a key's path, so a key
					// never sits past a group that holds an empty slot, and the search ends with
					// the key absent. A null result therefore covers both a missing key and a
					// stored null.
					index = -1;
				}
				if (index >= 0) {
					return this.values[index];
				}
				return null;
			}
		}
	}

	public final void initCapacity(int capacity) {
		int normalized;
		if (capacity > 0) {
			normalized = Math.max(7, androidx.collection.ScatterMapKt.normalizeCapacity(capacity));
		} else {
			normalized = 0;
		}
		this.capacity = normalized;
		long[] metadata;
		if (normalized == 0) {
			metadata = androidx.collection.ScatterMapKt.EmptyGroup;
		} else {
			// Sizes the array for capacity + 1 bytes (slots plus sentinel) plus one mirror word.
			// Capacity 7 gives (7 + 15) & ~7 = 16 bytes, which is 2 words, with the sentinel in
			// the top byte of word 0.
			int wordCount = (normalized + 15 & ~7) >> 3;
			metadata = new long[wordCount];
			Arrays.fill(metadata, 0, wordCount, -9187201950435737472L);
		}
		this.metadata = metadata;
		// mark the sentinel slot at the end of the table
		int sentinelWord = normalized >> 3;
		long word = metadata[sentinelWord];
		long sentinelMask = 255L << ((normalized & 7) << 3);
		metadata[sentinelWord] = word & ~sentinelMask | sentinelMask;
		this.growthLeft = androidx.collection.ScatterMapKt.loadedCapacity(this.capacity) - this.size;
		this.keys = new long[normalized];
		this.values = new Object[normalized];
	}

	/**
	 * Overwrites the value in place when the key exists; otherwise inserts into the first empty or
	 * deleted slot on the key's path, making room first when needed.
	 */
	public final void put(long key, Object value) {
		int hash = Long.hashCode(key) * -862048943;
		int spread = hash ^ hash << 16;
		int hash1 = spread >>> 7;
		int hash2 = spread & 0x7f;
		int mask = this.capacity;
		int probeOffset = hash1 & mask;
		int probeIndex = 0;
		while (true) {
			long[] metadata = this.metadata;
			int wordIndex = probeOffset >> 3;
			int shift = (probeOffset & 7) << 3;
			long low = metadata[wordIndex] >>> shift;
			long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
			long tag = hash2;
			long matches = group ^ tag * 72340172838076673L;
			long matchMask = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
			while (true) {
				int index;
				if (matchMask != 0L) {
					index = probeOffset + (Long.numberOfTrailingZeros(matchMask) >> 3) & mask;
					if (this.keys[index] != key) {
						matchMask &= matchMask - 1L;
						continue;
					}
				} else {
					if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
						probeIndex += 8;
						probeOffset = probeOffset + probeIndex & mask;
						break;
					}
					// Restarts from hash1, so a deleted slot earlier on the path than the empty
					// one that ended the search is reused.
					index = findFirstAvailableSlot(hash1);
					int noDecrement;
					// Room is needed only when growth is used up and the chosen slot is empty
					// rather than deleted.
					if (this.growthLeft == 0 && (this.metadata[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
						int currentCapacity = this.capacity;
						// unsigned comparison: reclaim deleted slots in place while the table is not too full
						if (currentCapacity > 8 && Long.compare(this.size * 32L ^ 0x8000000000000000L, currentCapacity * 25L ^ 0x8000000000000000L) <= 0) {
							// Compaction needs more than 8 slots and size * 32 <= capacity * 25.
							// With capacity 15, size 11 gives 352 <= 375 and compacts, while size
							// 12 gives 384 and grows.
							long[] meta = this.metadata;
							int cap = this.capacity;
							long[] keyArray = this.keys;
							Object[] valueArray = this.values;
							int wordCount = cap + 7 >> 3;
							for (int w = 0; w < wordCount; w++) {
								long high = meta[w] & 0x8080808080808080L;
								// In one pass, bytes with the top bit set (empty, deleted,
								// sentinel) become 128 and full bytes become 254, which now marks
								// an entry still to be placed.
								meta[w] = 0xfefefefefefefefeL & ~high + (high >>> 7);
							}
							noDecrement = 0;
							int length = meta.length;
							int sentinelWord = length - 2;
							meta[sentinelWord] = meta[sentinelWord] & 0xffffffffffffffL | 0xff00000000000000L;
							meta[length - 1] = meta[0];
							int slot = 0;
							while (slot != cap) {
								int slotWord = slot >> 3;
								long slotValue = meta[slotWord];
								int slotShift = (slot & 7) << 3;
								long slotByte = slotValue >> slotShift & 0xffL;
								if (slotByte == 128L || slotByte != 254L) {
									slot++;
									continue;
								}
								int slotHash = Long.hashCode(keyArray[slot]) * -862048943;
								int slotSpread = slotHash ^ slotHash << 16;
								int slotHash1 = slotSpread >>> 7;
								int target = findFirstAvailableSlot(slotHash1);
								int probeStart = slotHash1 & cap;
								// If the first free slot and this slot fall in the same eight-slot
								// group counted from the probe start, a lookup reaches the entry
								// either way, so it stays and only gets its tag back.
								if ((target - probeStart & cap) / 8 == (slot - probeStart & cap) / 8) {
									meta[slotWord] = (long) (slotSpread & 0x7f) << slotShift | meta[slotWord] & ~(255L << slotShift);
									meta[meta.length - 1] = meta[0] & 0xffffffffffffffL | 0x8000000000000000L;
									slot++;
									continue;
								}
								int targetWord = target >> 3;
								long targetValue = meta[targetWord];
								int targetShift = (target & 7) << 3;
								if ((targetValue >> targetShift & 0xffL) == 128L) {
									meta[targetWord] = targetValue & ~(255L << targetShift) | (long) (slotSpread & 0x7f) << targetShift;
									meta[slotWord] = meta[slotWord] & ~(255L << slotShift) | 128L << slotShift;
									keyArray[target] = keyArray[slot];
									keyArray[slot] = 0L;
									valueArray[target] = valueArray[slot];
									valueArray[slot] = null;
								} else {
									meta[targetWord] = (long) (slotSpread & 0x7f) << targetShift | targetValue & ~(255L << targetShift);
									long swappedKey = keyArray[target];
									keyArray[target] = keyArray[slot];
									keyArray[slot] = swappedKey;
									Object swappedValue = valueArray[target];
									valueArray[target] = valueArray[slot];
									valueArray[slot] = swappedValue;
									// The target held another unplaced entry; after the swap, the
									// decrement cancels the slot++ below, so the entry now in this
									// slot is placed next.
									slot--;
								}
								meta[meta.length - 1] = meta[0] & 0xffffffffffffffL | 0x8000000000000000L;
								slot++;
							}
							this.growthLeft = androidx.collection.ScatterMapKt.loadedCapacity(this.capacity) - this.size;
						} else {
							// grow the table and reinsert every full slot
							noDecrement = 0;
							// On growth, initCapacity replaces all arrays, and each old full slot
							// (byte below 128) goes straight to findFirstAvailableSlot, because
							// the keys are already distinct.
							int newCapacity = androidx.collection.ScatterMapKt.nextCapacity(this.capacity);
							long[] oldMetadata = this.metadata;
							long[] oldKeys = this.keys;
							Object[] oldValues = this.values;
							int oldCapacity = this.capacity;
							this.initCapacity(newCapacity);
							long[] newMetadata = this.metadata;
							long[] newKeys = this.keys;
							Object[] newValues = this.values;
							int newMask = this.capacity;
							for (int i = 0; i < oldCapacity; i++) {
								if ((oldMetadata[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
									long oldKey = oldKeys[i];
									int oldHash = Long.hashCode(oldKey) * -862048943;
									int oldSpread = oldHash ^ oldHash << 16;
									int target = findFirstAvailableSlot(oldSpread >>> 7);
									int targetWord = target >> 3;
									int targetShift = (target & 7) << 3;
									newMetadata[(target - 7 & newMask) + (newMask & 7) >> 3] = newMetadata[targetWord] = newMetadata[targetWord] & ~(255L << targetShift)
											| (long) (oldSpread & 0x7f) << targetShift;
									newKeys[target] = oldKey;
									newValues[target] = oldValues[i];
								}
							}
						}
						index = findFirstAvailableSlot(hash1);
					} else {
						noDecrement = 0;
					}
					this.size++;
					int growth = this.growthLeft;
					long[] currentMetadata = this.metadata;
					int indexWord = index >> 3;
					long indexValue = currentMetadata[indexWord];
					int indexShift = (index & 7) << 3;
					// only taking an empty slot uses up growth; reusing a deleted one does not
					this.growthLeft = growth - ((indexValue >> indexShift & 0xffL) == 128L ? 1 : noDecrement);
					int currentMask = this.capacity;
					// writes the slot byte and its mirrored copy
					currentMetadata[(index - 7 & currentMask) + (currentMask & 7) >> 3] = currentMetadata[indexWord] = indexValue & ~(255L << indexShift) | tag << indexShift;
				}
				this.keys[index] = key;
				this.values[index] = value;
				return;
			}
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other != this) {
			if (other instanceof LongKeyHashMap) {
				LongKeyHashMap that = (LongKeyHashMap) other;
				if (that.size == this.size) {
					long[] keys = this.keys;
					Object[] values = this.values;
					long[] metadata = this.metadata;
					int lastGroup = metadata.length - 2;
					if (lastGroup >= 0) {
						int group = 0;
						while (true) {
							long word = metadata[group];
							// skip groups whose slots are all empty or deleted
							if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
								// The last group reads 7 slots because its top byte is the
								// sentinel: ~(group - lastGroup) >>> 31 is 1 only when group ==
								// lastGroup. Capacity 15 (3 words, lastGroup 1) reads slots 0-7,
								// then 8-14, and stops.
								int slotCount = 8 - (~(group - lastGroup) >>> 31);
								for (int slot = 0; slot < slotCount; slot++) {
									check: {
										if ((word & 0xffL) < 128L) {
											int index = (group << 3) + slot;
											long key = keys[index];
											Object value = values[index];
											if (value == null) {
												// that.get cannot tell a missing key from a stored
												// null, so the key's presence is checked by probing
												// the other table directly.
												if (that.get(key) == null) {
													// a null value only matches if the other map contains the key
													int hash = Long.hashCode(key) * -862048943;
													int spread = hash ^ hash << 16;
													int hash2 = spread & 0x7f;
													int mask = that.capacity;
													int probeOffset = spread >>> 7 & mask;
													int probeIndex = 0;
													while (true) {
														long[] otherMetadata = that.metadata;
														int wordIndex = probeOffset >> 3;
														int shift = (probeOffset & 7) << 3;
														long probeGroup = otherMetadata[wordIndex] >>> shift
																| otherMetadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63;
														long matches = hash2 * 72340172838076673L ^ probeGroup;
														long matchMask = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
														while (true) {
															int found;
															if (matchMask != 0L) {
																found = probeOffset + (Long.numberOfTrailingZeros(matchMask) >> 3) & mask;
																if (that.keys[found] != key) {
																	matchMask &= matchMask - 1L;
																	continue;
																}
															} else {
																if ((probeGroup & ~probeGroup << 6 & 0x8080808080808080L) == 0L) {
																	probeIndex += 8;
																	probeOffset = probeOffset + probeIndex & mask;
																	break;
																}
																found = -1;
															}
															if (found >= 0) {
																break check;
															}
															return false;
														}
													}
												}
												return false;
											}
											if (!value.equals(that.get(key))) {
												return false;
											}
										}
									}
									word >>= 8;
								}
								if (slotCount != 8) {
									return true;
								}
							}
							if (group == lastGroup) {
								return true;
							}
							group++;
						}
					}
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		long[] keys = this.keys;
		Object[] values = this.values;
		long[] metadata = this.metadata;
		int lastGroup = metadata.length - 2;
		if (lastGroup >= 0) {
			int group = 0;
			int hash = 0;
			while (true) {
				long word = metadata[group];
				if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
					int slotCount = 8 - (~(group - lastGroup) >>> 31);
					for (int slot = 0; slot < slotCount; slot++) {
						if ((0xffL & word) < 128L) {
							int index = (group << 3) + slot;
							long key = keys[index];
							Object value = values[index];
							int keyHash = Long.hashCode(key);
							hash += (value != null ? value.hashCode() : 0) ^ keyHash;
						}
						word >>= 8;
					}
					if (slotCount != 8) {
						return hash;
					}
				}
				if (group == lastGroup) {
					return hash;
				}
				group++;
			}
		}
		return 0;
	}

	@Override
	public String toString() {
		if (this.size == 0) {
			return "{}";
		}
		StringBuilder builder = new StringBuilder("{");
		long[] keys = this.keys;
		Object[] values = this.values;
		long[] metadata = this.metadata;
		int lastGroup = metadata.length - 2;
		if (lastGroup >= 0) {
			int group = 0;
			int count = 0;
			while (true) {
				long word = metadata[group];
				if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
					int slotCount = 8 - (~(group - lastGroup) >>> 31);
					for (int slot = 0; slot < slotCount; slot++) {
						if ((0xffL & word) < 128L) {
							int index = (group << 3) + slot;
							long key = keys[index];
							Object value = values[index];
							builder.append(key);
							builder.append("=");
							// A map holding itself as a value prints (this) instead of recursing.
							if (value == this) {
								value = "(this)";
							}
							builder.append(value);
							count++;
							if (count < this.size) {
								builder.append(", ");
							}
						}
						word >>= 8;
					}
					if (slotCount != 8) {
						break;
					}
				}
				if (group == lastGroup) {
					break;
				}
				group++;
			}
		}
		return builder.append('}').toString();
	}
}
