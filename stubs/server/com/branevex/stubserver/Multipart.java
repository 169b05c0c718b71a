/*
 * Part of the platform server's stand-in: reads multipart/form-data request bodies. Text parts
 * become parameters; file parts are kept as uploads (file name and bytes).
 */
package com.branevex.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    static final class Upload {
        final String filename; final byte[] data;
        Upload(String filename, byte[] data) { this.filename = filename; this.data = data; }
    }

    private Multipart() { }

    static boolean is(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith("multipart/form-data");
    }

    static void parse(String contentType, byte[] body, Map<String, String> params, Map<String, Upload> files) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps every byte to one char, so the parts' bytes survive the split unchanged
        String[] parts = new String(body, StandardCharsets.ISO_8859_1).split("\r?\n?--" + Pattern.quote(boundary));
        for (String part : parts) {
            int end = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || end < 0) continue;
            String head = part.substring(0, end);
            byte[] data = part.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head);
            if (!name.find()) continue;
            if (filename.find()) files.put(name.group(1), new Upload(filename.group(1), data));
            else params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
        }
    }
}
