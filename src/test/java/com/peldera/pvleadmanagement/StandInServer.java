/*
 * Runs the Python backend script as a child process for one test class and learns its port from
 * the first "listening on N" line it prints. It then points the app's api.host property at that
 * port. After start-up, a daemon thread keeps reading the process output and turns each logged
 * request into a "METHOD path status" entry. Test threads read and clear that list under the
 * list's own lock. before() must finish before port() or url() is used, and after() clears the
 * property and kills the process.
 */
package com.peldera.pvleadmanagement;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in (stubs/server/server.py) on a free port for a test class and points
 * every API host at it through -Dapi.host, as tools/start does; stops it afterwards.
 * Use: {@code @ClassRule public static final StandInServer SERVER = new StandInServer();}
 * requests() lists the requests it answered ("GET /path 200"), oldest first.
 */
public class StandInServer extends ExternalResource {
    private static final Pattern LISTENING = Pattern.compile("^listening on (\\d+)$");
    /**
     * Matches a logged request line such as: stub server: "GET /api/x HTTP/1.1" 200. The groups
     * give GET, /api/x and 200, which are stored as "GET /api/x 200".
     */
    private static final Pattern REQUEST = Pattern.compile("^stub server: \"(\\S+) (\\S+) [^\"]*\" (\\d+)");
    private Process process;
    private int port;
    private final List<String> requests = new ArrayList<>();

    public int port() {
        return port;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    /**
     * Returns a copy taken under the lock, so a caller can iterate it while the drain thread keeps
     * appending.
     */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    @Override
    protected void before() throws IOException {
        // -u keeps Python's output unbuffered, so the listening and request lines arrive as soon
        // as they are printed. The trailing "0" is the port argument. Error output is merged in,
        // so the one reader sees every line.
        ProcessBuilder builder = new ProcessBuilder("python3", "-u", serverScript().getPath(), "0").redirectErrorStream(true);
        builder.environment().put("STUB_SERVER_LOG", "1");
        process = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // Reads up to the start-up line; if the process exits first, readLine returns null and
        // port stays 0.
        for (String line; (line = out.readLine()) != null; ) {
            Matcher m = LISTENING.matcher(line.trim());
            if (m.matches()) {
                port = Integer.parseInt(m.group(1));
                break;
            }
        }
        if (port == 0) {
            process.destroy();
            throw new IllegalStateException("the backend stand-in did not start");
        }
        // The same reader carries on in the background, so the process never blocks on a full
        // output pipe. It ends when the output closes after destroy().
        Thread drain = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    Matcher m = REQUEST.matcher(line);
                    if (m.find()) {
                        synchronized (requests) {
                            requests.add(m.group(1) + " " + m.group(2) + " " + m.group(3));
                        }
                    }
                }
            } catch (IOException ignored) {
            }
        });
        // As a daemon, the thread cannot keep the JVM alive if after() is never reached.
        drain.setDaemon(true);
        drain.start();
        System.setProperty("api.host", "http://127.0.0.1:" + port);
    }

    @Override
    protected void after() {
        System.clearProperty("api.host");
        if (process != null) {
            process.destroy();
        }
    }

    private static File serverScript() {
        // Climbs from the working folder through each parent, so the script is found from the
        // module or the repository root; it fails once the file-system root is passed.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File script = new File(dir, "stubs/server/server.py");
            if (script.isFile()) {
                return script;
            }
        }
        throw new IllegalStateException("stubs/server/server.py not found above " + System.getProperty("user.dir"));
    }
}
