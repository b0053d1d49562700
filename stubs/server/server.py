#!/usr/bin/env python3
"""Stand-in for the app's REST backend, which can't be had on this host.

Serves the endpoints that the app's code calls, with request and response shapes taken from the
app's own model classes. State is kept in memory, seeded from seed*.json beside this file; answers
are computed from the request and the state. Each part of the app adds its endpoints in a module
routes_<part>.py here, registering handlers with @route.

    python3 stubs/server/server.py [port]      (default 8089; prints "listening on <port>")
"""
import glob, importlib.util, json, os, re, sys, threading, urllib.parse
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTES = []  # (method, compiled path pattern, handler)
LOCK = threading.RLock()


def load_state():
    state = {}
    for path in sorted(glob.glob(os.path.join(HERE, "seed*.json"))):
        with open(path, encoding="utf-8") as f:
            state.update(json.load(f))
    return state


STATE = load_state()


def route(method, path):
    """Registers a handler for METHOD and a path; {name} in the path matches one segment."""
    pattern = re.compile("^/?" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", path.lstrip("/")) + "/?$")

    def register(handler):
        ROUTES.append((method, pattern, handler))
        return handler
    return register


class Request:
    def __init__(self, handler, body, params):
        self.method = handler.command
        url = urllib.parse.urlsplit(handler.path)
        self.path = url.path
        self.query = {k: v[0] for k, v in urllib.parse.parse_qs(url.query).items()}
        self.headers = handler.headers
        self.body = body
        self.params = params

    def json(self):
        try:
            return json.loads(self.body or b"{}")
        except ValueError:
            return {}

    def form(self):
        return {k: v[0] for k, v in urllib.parse.parse_qs(self.body.decode("utf-8", "replace")).items()}

    def multipart(self):
        """Fields and files of a multipart body: {name: str} and {name: (filename, bytes)}."""
        head = b"Content-Type: " + self.headers.get("Content-Type", "").encode() + b"\r\n\r\n"
        message = BytesParser(policy=HTTP).parsebytes(head + self.body)
        fields, files = {}, {}
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            filename = part.get_filename()
            data = part.get_payload(decode=True) or b""
            if filename is None:
                fields[name] = data.decode("utf-8", "replace")
            else:
                files[name] = (filename, data)
        return fields, files

    def values(self):
        """The request's values, whatever its encoding: query, JSON, form or multipart fields."""
        values = dict(self.query)
        kind = self.headers.get("Content-Type", "")
        if "multipart/" in kind:
            values.update(self.multipart()[0])
        elif "application/x-www-form-urlencoded" in kind:
            values.update(self.form())
        elif self.body:
            body = self.json()
            if isinstance(body, dict):
                values.update(body)
        return values


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        path = urllib.parse.urlsplit(self.path).path
        for method, pattern, handler in ROUTES:
            match = pattern.match(path)
            if match and method in (self.command, "ANY"):
                with LOCK:
                    result = handler(Request(self, body, match.groupdict()))
                break
        else:
            result = (404, {"status": 404, "message": "no such endpoint: " + path})
        status, payload = result if isinstance(result, tuple) else (200, result)
        if isinstance(payload, (bytes, bytearray)):
            data, kind = bytes(payload), "application/octet-stream"
        else:
            data, kind = json.dumps(payload).encode("utf-8"), "application/json"
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = handle_any

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_SERVER_LOG"):
            sys.stderr.write("stub server: " + fmt % args + "\n")


def load_routes():
    for path in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        name = os.path.splitext(os.path.basename(path))[0]
        spec = importlib.util.spec_from_file_location(name, path)
        module = importlib.util.module_from_spec(spec)
        sys.modules[name] = module
        spec.loader.exec_module(module)


sys.modules.setdefault("server", sys.modules[__name__])

if __name__ == "__main__":
    load_routes()
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("STUB_SERVER_PORT", "8089"))
    httpd = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening on", httpd.server_address[1], flush=True)
    httpd.serve_forever()
