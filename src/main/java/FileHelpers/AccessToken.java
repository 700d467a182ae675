package FileHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AccessToken {

    private AccessToken() {
    }

    /**
     * Copies everything from in to out; the caller closes both.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
