/*
 * Picks the media segments and parts to load next from variant playlists that a PlaylistTracker
 * keeps up to date. The constructor makes two data sources from one factory, builds a TrackGroup
 * over all variant formats and starts with a fixed selection of the first selectable variant.
 * createChunkIterators and checkChunkAvailability fetch a variant's current playlist snapshot and
 * turn media sequence numbers into indices into its segments and trailing parts.
 * resolveChunkPosition chooses the (sequence, part index) pair to load, either continuing from the
 * previous chunk or searching by time. createKeyChunk consults a URI-keyed key cache before
 * building a chunk that fetches a key.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HlsChunkSource {
	public final PlaylistTracker playlistTracker;
	public final Uri[] playlistUrls;
	public final Format4[] playlistFormats;
	public final ProviderHolder2 extractorFactory;
	public final DataSource mediaDataSource;
	public final DataSource initDataSource;
	public final TaggedDelegate timestampAdjusterProvider;
	public final List muxedCaptionFormats;
	public final TransferListener dataSourceFactory;
	public final TrackGroup trackGroup;
	public final TaggedAdapter keyCache;
	/**
	 * Starts as EMPTY_BYTES; createKeyChunk hands it to each new key chunk as its buffer.
	 */
	public byte[] encryptionKey;
	public Uri lastKeyUri;
	public ChunkLoadError loadError;
	public PlaybackRenderer trackSelection;
	public long lastPlaylistTimeUs;
	public boolean forceReload;
	/**
	 * When false and a previous chunk exists, resolveChunkPosition searches from that chunk's
	 * start time; when true it uses the load position instead.
	 */
	public boolean startFromChunk;
	public boolean isEnded;

	public HlsChunkSource(ProviderHolder2 extractorFactory, PlaylistTracker playlistTracker, Uri[] playlistUrls, Format4[] playlistFormats, MultiRoleAdapter dataSourceHolder, DrmInitData3 listener, TaggedDelegate timestampAdjusterProvider, List muxedCaptionFormats, TransferListener dataSourceFactory) {
		super();
		this.extractorFactory = extractorFactory;
		this.playlistTracker = playlistTracker;
		this.playlistUrls = playlistUrls;
		this.playlistFormats = playlistFormats;
		this.timestampAdjusterProvider = timestampAdjusterProvider;
		this.muxedCaptionFormats = muxedCaptionFormats;
		this.dataSourceFactory = dataSourceFactory;
		// createKeyChunk casts this adapter's target to LruMap, so the map inside must be of that
		// type.
		this.keyCache = new TaggedAdapter(6);
		this.encryptionKey = EmptyPayload.EMPTY_BYTES;
		this.lastPlaylistTimeUs = -9223372036854775807L;
		// The holder's target must be a DataSourceFactory, or this cast throws. Both data sources
		// come from it, but only the media source gets the listener.
		DataSourceFactory factory = (DataSourceFactory)dataSourceHolder.target;
		this.mediaDataSource = factory.createDataSource();
		if(listener!=null) {
			this.mediaDataSource.addTransferListener(listener);
		}

		this.initDataSource = factory.createDataSource();
		// The group covers every variant format, so a track index in it is also an index into
		// playlistUrls and playlistFormats.
		this.trackGroup = new TrackGroup("", playlistFormats);
		ArrayList selectable = new ArrayList();

		// Only variants without role flag 16384 are selectable.
		for(int index = 0; index < playlistUrls.length; ++index) {
			if((playlistFormats[index].roleFlags & 16384)==0) {
				selectable.add(index);
			}
		}

		TrackGroup group = this.trackGroup;
		int[] indices = Ints.toArray(selectable);
		FixedTrackSelection selection = new FixedTrackSelection(group, indices);
		// At least one variant must be selectable; with none, indices is empty and indices[0]
		// throws.
		int first = indices[0];
		selection.selectedIndex = selection.indexOf(group.formats[first]);
		this.trackSelection = selection;
	}

	/**
	 * Builds one iterator per selected track, each over the chunks from the resolved position
	 * onward. A null previous chunk gives previousTrack -1, so every track counts as switching and
	 * its position is searched by time.
	 */
	public final MediaChunkIterator[] createChunkIterators(LoadChunk previous, long loadPositionUs) {
		int previousTrack;
		if(previous == null) {
			previousTrack = -1;
		} else {
			previousTrack = this.trackGroup.indexOf(previous.trackFormat);
		}

		int count = this.trackSelection.length();
		MediaChunkIterator[] iterators = new MediaChunkIterator[count];

		for(int i = 0; i < count; ++i) {
			// The value returned by getTrackSize(i) is used as the variant index into
			// playlistUrls.
			int track = this.trackSelection.getTrackSize(i);
			Uri url = this.playlistUrls[track];
			PlaylistTracker tracker = this.playlistTracker;
			MediaPlaylistSnapshot snapshot;
			// A variant without a valid snapshot gets the shared empty iterator and no position is
			// resolved for it.
			if(!tracker.isSnapshotValid(url)) {
				iterators[i] = MediaChunkIterator.EMPTY;
			} else {
				snapshot = tracker.getPlaylistSnapshot(false, url);
				snapshot.getClass();
				// Offset of this snapshot's start from the tracker's initial start time; it turns
				// relative segment times into absolute ones.
				long startOffsetUs = snapshot.startTimeUs - tracker.initialStartTimeUs;
				boolean switching;
				// Whether this variant differs from the one of the previous chunk.
				if(track != previousTrack) {
					switching = true;
				} else {
					switching = false;
				}

				Pair position = this.resolveChunkPosition(previous, switching, snapshot, startOffsetUs, loadPositionUs);
				long sequence = (Long)position.first;
				int partIndex = (Integer)position.second;
				long mediaSequence = snapshot.mediaSequence;
				List trailingParts = snapshot.trailingParts;
				List segments = snapshot.segments;
				// For example, mediaSequence 100 and sequence 103 give segment index 3.
				int segmentIndex = (int)(sequence - mediaSequence);
				List chunks;
				// An index equal to segments.size() is allowed and yields only trailing parts; a
				// negative or larger index yields an empty list.
				if(segmentIndex >= 0 && segments.size()>=segmentIndex) {
					ArrayList collected = new ArrayList();
					if(segmentIndex < segments.size()) {
						// Part index -1 means whole segments from segmentIndex on. Index 0 adds
						// the whole segment; a higher index adds that segment's remaining parts.
						// Either way the segment is then skipped, and nothing is added for it when
						// the part index is past its last part.
						if(partIndex != -1) {
							LabeledEntry segment = (LabeledEntry) segments.get(segmentIndex);
							if(partIndex == 0) {
								collected.add(segment);
							} else if(partIndex < segment.entries.size()) {
								List parts = segment.entries;
								collected.addAll(parts.subList(partIndex, parts.size()));
							}

							segmentIndex = segmentIndex+1;
						}

						collected.addAll(segments.subList(segmentIndex, segments.size()));
						// Once whole segments were added, trailing parts are taken from their
						// start.
						partIndex = 0;
					}

					// Trailing parts are added only when durationUs differs from this constant; a
					// remaining part index of -1 is read as 0.
					if(snapshot.durationUs != -9223372036854775807L) {
						if(partIndex == -1) {
							partIndex = 0;
						}

						if(partIndex < trailingParts.size()) {
							collected.addAll(trailingParts.subList(partIndex, trailingParts.size()));
						}
					}

					chunks = Collections.unmodifiableList(collected);
				} else {
					chunks = ImmutableList.of();
				}

				iterators[i] = new SegmentList((List)chunks, startOffsetUs);
			}
		}

		return iterators;
	}

	/**
	 * Returns 0, 1 or 2. Chunks covering a whole segment (part index -1) and chunks older than the
	 * snapshot's first segment give 1.
	 */
	public final int checkChunkAvailability(LoadChunk chunk) {
		int partIndex = chunk.partIndex;
		if(partIndex == -1) {
			return 1;
		} else {
			int track = this.trackGroup.indexOf(chunk.trackFormat);
			Uri url = this.playlistUrls[track];
			MediaPlaylistSnapshot snapshot = this.playlistTracker.getPlaylistSnapshot(false, url);
			snapshot.getClass();
			List segments = snapshot.segments;
			int segmentIndex = (int)(chunk.mediaSequenceNumber - snapshot.mediaSequence);
			if(segmentIndex < 0) {
				return 1;
			} else {
				List parts;
				// A sequence past the last listed segment is looked up among the trailing parts.
				if(segmentIndex < segments.size()) {
					parts = ((LabeledEntry)segments.get(segmentIndex)).entries;
				} else {
					parts = snapshot.trailingParts;
				}

				// A part index past the known parts gives 2, and a chunk holding the last part
				// gives 0.
				if(partIndex >= parts.size()) {
					return 2;
				} else {
					PartInfo part = (PartInfo)parts.get(partIndex);
					if(part.isLastPart) {
						return 0;
					} else {
						String baseUri = snapshot.baseUri;
						String partUrl = part.url;
						// 1 when the part still resolves to the chunk's uri, else 2.
						return EmptyPayload.areEqual(Uri.parse(Decryptor.resolveUri(baseUri, partUrl)), chunk.dataSpec.uri)?1:2;
					}
				}
			}
		}
	}

	/**
	 * Without a variant switch the answer comes from the previous chunk alone: a non-partial chunk
	 * returns its own sequence and part index, and a partial chunk with part index p returns p + 1
	 * in the same sequence. Otherwise the position is searched in the snapshot by time.
	 */
	public final Pair resolveChunkPosition(LoadChunk previous, boolean switching, MediaPlaylistSnapshot snapshot, long startOffsetUs, long loadPositionUs) {
		int partIndex = -1;
		if(previous != null) {
			long sequence = previous.mediaSequenceNumber;
			int previousPart = previous.partIndex;
			if(!switching) {
				if(previous.isPartial) {
					if(previousPart == -1) {
						sequence = previous.getEndTimeUs();
					}

					int nextPart;
					if(previousPart == -1) {
						nextPart = partIndex;
					} else {
						nextPart = previousPart + 1;
					}

					return new Pair(sequence, nextPart);
				}

				return new Pair(sequence, previousPart);
			}
		}

		long endTimeUs = snapshot.endTimeUs;
		List trailingParts = snapshot.trailingParts;
		long mediaSequence = snapshot.mediaSequence;
		List segments = snapshot.segments;
		// Playlist end converted to the same absolute timeline as the target position.
		long playlistEndUs = endTimeUs + startOffsetUs;
		long targetPositionUs;
		if(previous != null && !this.startFromChunk) {
			targetPositionUs = previous.startTimeUs;
		} else {
			targetPositionUs = loadPositionUs;
		}

		// Without independent segments, a target at or past the end lands just after the last
		// segment: mediaSequence 100 and 5 segments give (105, -1).
		if(!snapshot.hasIndependentSegments && targetPositionUs >= playlistEndUs) {
			return new Pair(mediaSequence + (long)segments.size(), -1);
		} else {
			long relativePositionUs = targetPositionUs - startOffsetUs;
			Long boxedPosition = relativePositionUs;
			boolean coarseSearch = this.playlistTracker.supportsCoarseSearch;
			// The search is exclusive only when the tracker supports coarse search and a previous
			// chunk exists.
			boolean inclusive = true;
			if(coarseSearch && previous != null) {
				inclusive = false;
			}

			int segmentIndex = EmptyPayload.binarySearch(segments, boxedPosition, inclusive);
			long sequence = (long)segmentIndex + mediaSequence;
			// A negative search result keeps part index -1 and adds that negative index to
			// mediaSequence.
			if(segmentIndex >= 0) {
				LabeledEntry segment = (LabeledEntry)segments.get(segmentIndex);
				List parts;
				// A position inside the found segment looks among its parts; past its end it looks
				// among the trailing parts.
				if(relativePositionUs < segment.relativeStartUs + segment.durationUs) {
					parts = segment.entries;
				} else {
					parts = trailingParts;
				}

				// The first part whose end lies after the position is taken only if it is
				// independent; the loop stops there either way. Trailing parts belong to the next
				// sequence number, hence the extra 1. With parts covering 10–12 and 12–14 and a
				// position of 12.5, index 1 is chosen.
				for(int index = 0; index < parts.size(); ++index) {
					PartInfo part = (PartInfo)parts.get(index);
					if(relativePositionUs < part.relativeStartUs + part.durationUs) {
						if(part.isIndependent) {
							sequence += parts == trailingParts ? 1L : 0L;
							partIndex = index;
						}
						break;
					}
				}
			}
			// Media sequence number and part index within it.
			return new Pair(sequence, partIndex);
		}
	}

	/**
	 * Returns null when there is no key URI or when its key is already cached; otherwise builds a
	 * chunk that loads the key through the init data source.
	 */
	public final KeyChunk createKeyChunk(int formatIndex, Uri keyUri, boolean isInitSegment) {
		AbstractMap keys = (LruMap)this.keyCache.target;
		if(keyUri == null) {
			return null;
		}

		// Removing and re-adding the entry is how a hit refreshes it in the cache.
		byte[] cached = (byte[])keys.remove(keyUri);
		if(cached != null) {
			// Re-insert to refresh the entry's position in the cache.
			byte[] previous = (byte[])keys.put(keyUri, cached);
			return null;
		}

		Map headers = Collections.EMPTY_MAP;
		DataSpec dataSpec = new DataSpec(keyUri, 1, null, HeaderMap.EMPTY, 0L, -1L, null, 1);
		Format4 format = this.playlistFormats[formatIndex];
		// The chunk carries the current selection's reason and data, both read from
		// trackSelection.
		int selectionReason = this.trackSelection.getDuration();
		Object selectionData = this.trackSelection.getState();
		byte[] key = this.encryptionKey;
		DataSource dataSource = this.initDataSource;
		KeyChunk chunk = new KeyChunk(dataSource, dataSpec, 3, format, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
		// A null encryption key falls back to EMPTY_BYTES so the chunk always gets a buffer.
		chunk.buffer = key == null ? EmptyPayload.EMPTY_BYTES : key;
		return chunk;
	}
}
