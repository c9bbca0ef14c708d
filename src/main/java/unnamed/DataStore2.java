package unnamed;

import android.app.Application;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Keeps one proto message in a private file of the application (AppProvider opens it on
 * "rate_limit_store_file"). Reads take the lock, so they never see a half-written file.
 */
public final class DataStore2 {
    public final Application application;
    public final String fileName;

    public DataStore2(Application application, String fileName) {
        this.application = application;
        this.fileName = fileName;
    }

    /**
     * Parses the stored message with parser. A missing file or one that does not parse gives null,
     * which a Maybe built on this read turns into an empty result.
     */
    public final synchronized Object read(Parser parser) throws IOException {
        try (FileInputStream input = this.application.openFileInput(this.fileName)) {
            return parser.parseFrom(input);
        } catch (InvalidProtocolBufferException | FileNotFoundException e) {
            return null;
        }
    }
}
