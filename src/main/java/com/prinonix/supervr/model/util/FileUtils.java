package com.prinonix.supervr.model.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {


    // Returns false when the file can't be opened or the copy fails; the input stream is always closed.
    public static boolean copyStreamToFile(InputStream inStream, File outFile){

        // use a try-with-resources to ensure the output stream is always closed
        try (OutputStream out = new FileOutputStream(outFile)) {

            // read from the input stream and write to the output stream
            byte[] buffer = new byte[4096];
            int bytesRead;
            // copy till the end of the stream
            while ((bytesRead = inStream.read(buffer)) != -1) {
                // Only bytesRead bytes are valid; a 10000-byte stream may arrive as 4096, 4096 and
                // 1808.
                out.write(buffer, 0, bytesRead);
            }
            out.flush();
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                // Closed even on success, so callers must not use inStream afterwards.
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
