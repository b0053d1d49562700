"""Face registration and digital check-in (paths as DigitalCheckInApi, CheckInFaceApi and ApiService
name them, and the upload and check-in URLs that the screens build on their own hosts).

Keeps each user's face registrations (STATE["face_registrations"]) and check-ins
(STATE["checkins"]); consent and the daily check-in window come from seed_checkin.json. A second
check-in on the same day answers error 280, one outside the window 279. Uploaded images are served
back from /api/digital-check-in/media/<name>.
"""
import datetime
import itertools

from server import route, STATE

IST = datetime.timezone(datetime.timedelta(hours=5, minutes=30))
_IDS = itertools.count(1000)
POSES = {"left_tilt_pose": "left_image", "right_tilt_pose": "right_image", "frontal_pose": "frontal_image"}


def _user(req):
    import routes_auth
    return routes_auth.user_of(req) or ""


def _employee(login):
    return STATE.get("auth_users", {}).get(login, {}).get("employee", {})


def _now():
    return datetime.datetime.now(IST)


def _stamp(t):
    return t.strftime("%Y-%m-%dT%H:%M:%S")


def _registrations(login):
    return [r for r in STATE.setdefault("face_registrations", []) if r["login_id"] == login]


def _checkins(login):
    return [c for c in STATE.setdefault("checkins", []) if c["login_id"] == login]


def _record(login, req_values, **extra):
    emp = _employee(login)
    now = _stamp(_now())
    record = {"id": next(_IDS), "created_at": now, "updated_at": now, "status": "Pending", "login_id": login,
              "position_type": emp.get("postn_type_cd", ""), "dealer_code": emp.get("dealer_code", ""),
              "division_id": emp.get("division_id", ""), "device_id": req_values.get("device_id", ""),
              "device_make": req_values.get("device_make", ""), "device_model": req_values.get("device_model", ""),
              "latitude": 0.0, "longitude": 0.0, "location_accuracy": 0.0, "face_image_url": "", "error_code": "",
              "rejection_reason": "", "reason_of_rejection": "", "rejected_by": "", "approved_by": "",
              "approved_date": "", "status_updated_at": now, "status_updated_by": "", "status_updated_date": now,
              "frontal_image": "", "left_image": "", "right_image": ""}
    record.update(extra)
    return record


def _error(status, msg, code=""):
    return status, {"msg": msg, "detail": "", "error_code": code or status}


@route("POST", "/api/digital-check-in/get/face-registration/status/")
def face_registration_status(req):
    login = _user(req)
    regs = _registrations(login)
    accepted = any(r["status"] == "Approved" for r in regs)
    pending = any(r["status"] == "Pending" for r in regs)
    consent = login in STATE.get("checkin_consents", [])
    return {"check_in": accepted, "registration_status": accepted or pending, "consent_status": consent,
            "consent_msg": "" if consent else "Please give your consent to register your face for digital check-in.",
            "reg_msg": "Your face registration is approved." if accepted else
            "Your face registration is pending approval." if pending else ""}


@route("POST", "/api/digital-check-in/user/face-registration/")
def register_face(req):
    login = _user(req)
    if any(r["status"] == "Pending" for r in _registrations(login)):
        return _error(400, "A face registration is already pending approval")
    record = _record(login, req.values())
    STATE["face_registrations"].append(record)
    return {"face_registration_id": str(record["id"])}


def _media_url(req, name):
    return "http://%s/api/digital-check-in/media/%s" % (req.headers.get("Host") or "127.0.0.1", name)


@route("POST", "/api/digital-check-in/user/face-images-upload/")
def upload_face_image(req):
    fields, files = req.multipart()
    record = next((r for r in STATE.setdefault("face_registrations", [])
                   if str(r["id"]) == fields.get("face_registration_id")), None)
    if record is None or fields.get("key") not in POSES or "image" not in files:
        return _error(400, "face_registration_id, key and image are required")
    name = "face-%s-%s.jpg" % (record["id"], fields["key"])
    STATE.setdefault("checkin_media", {})[name] = files["image"][1]
    record[POSES[fields["key"]]] = _media_url(req, name)
    if fields["key"] == "frontal_pose":
        record["face_image_url"] = record["frontal_image"]
    return {"msg": "Image uploaded successfully", "key": fields["key"]}


def _window():
    w = STATE.get("checkin_window", {"start": "00:00", "end": "23:59"})
    now = _now().strftime("%H:%M")
    return "%s - %s" % (w["start"], w["end"]), w["start"] <= now <= w["end"]


@route("POST", "/api/digital-check-in/user/get/check-in-info/")
def check_in_info(req):
    login = req.values().get("login_name") or _user(req)
    window, active = _window()
    done = [c for c in _checkins(login) if c["created_at"][:10] == _stamp(_now())[:10]]
    last = max((c["created_at"] for c in _checkins(login)), default=None)
    return {"data": {"last_checkin_dt": last.replace("T", " ") if last else "-", "radius": STATE.get("checkin_radius", 200.0),
                     "check_in_window_status": "Active" if active else "Inactive", "check_in_window": window,
                     "check_in_status": "Checked In" if done else "Not Checked In"}}


@route("POST", "/api/digital-check-in/user/check-in/")
def check_in(req):
    login = _user(req)
    fields, files = req.multipart()
    if "profile_picture" not in files:
        return _error(400, "profile_picture is required")
    today = _stamp(_now())[:10]
    if any(c["created_at"][:10] == today for c in _checkins(login)):
        return _error(400, "You have already checked in today", "280")
    if not _window()[1]:
        return _error(400, "The check-in window for today has expired", "279")
    record = _record(login, fields, status="Approved",
                     latitude=float(fields.get("latitude") or 0), longitude=float(fields.get("longitude") or 0))
    name = "checkin-%s.jpg" % record["id"]
    STATE.setdefault("checkin_media", {})[name] = files["profile_picture"][1]
    record["face_image_url"] = record["frontal_image"] = _media_url(req, name)
    STATE["checkins"].append(record)
    return {"msg": "Checked in successfully"}


def _page(items, v):
    offset, size = int(v.get("offset") or 0), int(v.get("size") or 10)
    items = sorted(items, key=lambda r: r["created_at"], reverse=True)
    return {"data": items[offset:offset + size], "total_count": len(items)}


@route("POST", "/api/digital-check-in/user/check-in/history/")
def check_in_history(req):
    return _page(_checkins(_user(req)), req.values())


@route("POST", "/api/digital-check-in/user/face-registration/history/")
def face_registration_history(req):
    v = req.values()
    return _page(_registrations(v.get("login_id") or _user(req)), v)


@route("POST", "/stub/checkin/")
def stand_in_control(req):
    """Not an app path: lets a test set the daily check-in window ("start"/"end", HH:MM), as an admin
    would."""
    v = req.values()
    STATE["checkin_window"] = {"start": v.get("start", "00:00"), "end": v.get("end", "23:59")}
    return {"success": True}


@route("GET", "/api/digital-check-in/media/{name}")
def media(req):
    data = STATE.get("checkin_media", {}).get(req.params["name"])
    return (404, {"msg": "no such file"}) if data is None else data
