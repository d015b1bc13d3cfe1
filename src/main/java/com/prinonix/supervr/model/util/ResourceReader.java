/*
 * Reads a raw resource into one string by joining its lines.
 */
package com.prinonix.supervr.model.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceReader {

    public static String readRawResource(Context context, int id){
        StringBuilder sb = new StringBuilder();
        String line;
        // Closing the reader closes the resource stream too.
        try (BufferedReader bufferedReader = new BufferedReader(
            new InputStreamReader(context.getResources().openRawResource(id)))) {
            // readLine drops line breaks, so the lines "a" and "b" give "ab"; on an IOException,
            // whatever was read so far is returned.
            while ((line = bufferedReader.readLine()) != null)
                sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();

    }
}
