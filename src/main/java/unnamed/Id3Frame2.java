package unnamed;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

/**
 * Base of the project's ID3 frames (ChapterFrame "CHAP", TableOfContentsFrame "CTOC"): an
 * exoplayer Id3Frame with its four-character frame id.
 */
public abstract class Id3Frame2 extends Id3Frame {
    public Id3Frame2(String id) {
        super(id);
    }
}
