/*
 * Okio timeout tied to one socket. When the deadline passes, timedOut closes the socket, and
 * newTimeoutException reports the timeout as a SocketTimeoutException carrying any underlying
 * cause.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket2) {
        Intrinsics.checkNotNullParameter(socket2, "socket");
        this.socket = socket2;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // With a null cause, the exception carries no cause.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Exception e2 = e;
            LoggerHolder.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
        } catch (AssertionError e3) {
            // Only the Android getsockname AssertionError is logged and swallowed; any other
            // AssertionError is rethrown.
            if (Utils.isAndroidGetsocknameError(e3)) {
                LoggerHolder.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e3);
                return;
            }
            throw e3;
        }
    }
}
