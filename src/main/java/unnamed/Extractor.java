package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts data from a container format.
 */
public interface Extractor {
   /**
    * Initializes the extractor with an ExtractorOutput.
    *
    * @param output An ExtractorOutput to receive extracted data.
    */
   void init(ExtractorOutput output);

   /**
    * Returns whether the extractor can extract samples from the input.
    *
    * @param input The ExtractorInput from which data should be read.
    * @return Whether the extractor can sniff the data.
    * @throws EOFException If the end of the input is reached.
    */
   boolean sniff(ExtractorInput input) throws EOFException;

   /**
    * Extracts data read from the provided ExtractorInput.
    *
    * @param input A ExtractorInput from which to read data.
    * @param seekPosition Holder for a position to continue reading from.
    * @return A result code.
    * @throws IOException If an error occurs reading from the input.
    */
   int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

   /**
    * Notifies the extractor of a seek.
    *
    * @param position The byte offset in the stream.
    * @param timeUs The seek time in microseconds.
    */
   void seek(long position, long timeUs);

   /** Releases any held resources. */
   void release();
}
