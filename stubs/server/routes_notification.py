"""Notifications (paths as the app's NotificationApi and SystemNotificationApi name them).

Business notifications (STATE["business_notifications"], shapes of data.api.notification.Data)
and system notifications (STATE["system_notifications"], SysNotificationData) from
seed_notification.json; the read marks are kept per user. Images and PDFs of a notification are
served from /api/pv_notification/media/<name>, their URLs built from the request's host.
"""
import zlib
import struct

from server import route, STATE

MEDIA_PNG_COLOR = (0x1E, 0x88, 0xE5)


def _user(req):
    import routes_auth
    return routes_auth.user_of(req) or ""


def _read(req):
    return set(STATE.setdefault("notification_reads", {}).setdefault(_user(req), []))


def _host(req):
    return "http://" + (req.headers.get("Host") or "127.0.0.1")


def _business(req):
    read, host = _read(req), _host(req)
    out = []
    for n in STATE.get("business_notifications", []):
        item = dict(n, read_flag=str(n["id"]) in read)
        item["images"] = [host + "/api/pv_notification/media/" + i for i in n.get("images", [])]
        item["pdfs"] = [{"name": p, "url": host + "/api/pv_notification/media/" + p} for p in n.get("pdfs", [])]
        out.append(item)
    return sorted(out, key=lambda n: n["date"], reverse=True)


def _system(req):
    read = _read(req)
    out = [dict(n, read_flag=str(n["id"]) in read) for n in STATE.get("system_notifications", [])]
    return sorted(out, key=lambda n: n["date"], reverse=True)


def _matches(n, text):
    text = text.lower()
    return any(text in str(n.get(k) or "").lower() for k in ("title", "description", "customer_name", "opty_id", "mobile_no"))


def _page(items, v, default_size=10):
    offset, size = int(v.get("offset") or 0), int(v.get("size") or default_size)
    return {"data": items[offset:offset + size], "total_count": len(items)}


@route("POST", "/api/pv_notification/list/")
def business_list(req):
    return _page(_business(req), req.values())


@route("POST", "/api/pv_notification/search/")
def business_search(req):
    v = req.values()
    return _page([n for n in _business(req) if _matches(n, v.get("search_text") or "")], v)


@route("POST", "/api/pv_notification/system/list/")
def system_list(req):
    return _page(_system(req), req.values())


@route("POST", "/api/pv_notification/system/search/")
def system_search(req):
    v = req.values()
    return _page([n for n in _system(req) if _matches(n, v.get("search_text") or "")], v)


@route("POST", "/api/pv_notification/read/")
def mark_read(req):
    ids = [str(i) for i in (req.values().get("notification_id") or [])]
    if not ids:
        return 400, {"msg": "notification_id is required", "detail": "", "error_code": 400}
    reads = STATE.setdefault("notification_reads", {}).setdefault(_user(req), [])
    reads.extend(i for i in ids if i not in reads)
    return {"msg": "Notification marked as read"}


@route("ANY", "/api/pv_notification/count/")
def count(req):
    read = _read(req)
    business = sum(1 for n in STATE.get("business_notifications", []) if str(n["id"]) not in read)
    system = sum(1 for n in STATE.get("system_notifications", []) if str(n["id"]) not in read)
    return {"total_notification_count": business + system, "business_notification_count": business,
            "system_notification_count": system}


def _png(rgb, size=64):
    raw = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def _pdf(title):
    text = "BT /F1 18 Tf 50 750 Td (%s) Tj ET" % title.replace("(", "").replace(")", "")
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text),
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    out, offsets = "%PDF-1.4\n", []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (i, o)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + "".join("%010d 00000 n \n" % o for o in offsets)
    out += "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return out.encode("latin-1")


@route("GET", "/api/pv_notification/media/{name}")
def media(req):
    name = req.params["name"]
    known = {m for n in STATE.get("business_notifications", []) for m in n.get("images", []) + n.get("pdfs", [])}
    if name not in known:
        return 404, {"msg": "no such file"}
    return _pdf(name) if name.endswith(".pdf") else _png(MEDIA_PNG_COLOR)
