"""Test drives (paths as the app's LeadApi and TdFeedbackApi name them): slots, bookings, the
customer's OTP of a Done test drive, and test-drive feedback.

Slots are made from the demo vehicles (STATE["td_vehicles"]): every half hour from 09:00 to 17:30
of any day, per vehicle; a booking (STATE["td_bookings"], by slot id) takes its slot out of the
open ones. The customer's OTP is STATE["td_customer_otp"]; three wrong codes end in "Maximum
Retries Exceeded" until a new OTP is sent. Feedback comes from STATE["td_feedback"]. The seeded
Test Drive activities (STATE["td_activities"]) join the activities that routes_activity keeps.
"""
import datetime
import itertools

from server import route, STATE

_REF = itertools.count(1001)
MAX_OTP_ATTEMPTS = 3


def _load_activities():
    activities = STATE.setdefault("activities", [])
    known = {a.get("ROW_ID") for a in activities}
    activities.extend(a for a in STATE.get("td_activities", []) if a.get("ROW_ID") not in known)


_load_activities()


def _slots(day):
    """All slots of a day (a date), open or booked."""
    bookings = STATE.setdefault("td_bookings", {})
    out = []
    for v in STATE.get("td_vehicles", []):
        for minutes in range(9 * 60, 18 * 60, 30):
            start = datetime.datetime.combine(day, datetime.time(minutes // 60, minutes % 60))
            end = start + datetime.timedelta(minutes=30)
            row_id = "SLOT-%s-%s" % (v["REGISTRATION_NUM_s"], start.strftime("%Y%m%d%H%M"))
            out.append(dict(v, ROW_ID=row_id, SLOT_DURATION_s="30",
                            SLOT_TIME_s="%s - %s" % (start.strftime("%I:%M %p"), end.strftime("%I:%M %p")),
                            SLOT_START_TIME_dt=start.strftime("%Y-%m-%dT%H:%M:%SZ"),
                            SLOT_STATUS_s="booked" if row_id in bookings else "open", isCheck=False))
    return out


def _day(text):
    for fmt in ("%d-%m-%Y", "%Y-%m-%d"):
        try:
            return datetime.datetime.strptime(text, fmt).date()
        except (TypeError, ValueError):
            pass
    return None


@route("POST", "/api/pv/td/get/slots/")
def get_slots(req):
    v = req.values()
    day = _day(v.get("start_date"))
    if day is None:
        return 400, {"msg": "start_date is required (dd-MM-yyyy)", "detail": "", "error_code": 400}
    start, end = v.get("start_time") or "00:00", v.get("end_time") or "23:59"
    status, ppl = (v.get("slot_status") or "").lower(), v.get("ppl") or ""
    found = [s for s in _slots(day)
             if start <= s["SLOT_START_TIME_dt"][11:16] <= end
             and (not status or s["SLOT_STATUS_s"] == status)
             and (not ppl or s["PPL_s"] == ppl)]
    offset, size = int(v.get("offset") or 0), int(v.get("size") or 10)
    return {"data": found[offset:offset + size], "count": len(found)}


@route("POST", "/api/pv/td/book/slot/")
def book_slot(req):
    v = req.values()
    slot_id = v.get("slot_id") or ""
    day = _day("%s-%s-%s" % (slot_id[-6:-4], slot_id[-8:-6], slot_id[-12:-8])) if len(slot_id) > 12 else None
    slot = next((s for s in _slots(day) if s["ROW_ID"] == slot_id), None) if day else None
    if slot is None:
        return 400, {"msg": "No such slot", "detail": "", "error_code": 400}
    if slot["SLOT_STATUS_s"] != "open":
        return 400, {"msg": "This slot is already booked", "detail": "", "error_code": 400}
    STATE["td_bookings"][slot_id] = {"opty_id": v.get("opty_id"), "activity_id": v.get("activity_id")}
    for a in STATE.get("activities", []):
        if a.get("ROW_ID") == v.get("activity_id"):
            a["slot_datetime"] = slot["SLOT_START_TIME_dt"]
    return {"msg": "Test drive slot booked for %s" % slot["SLOT_TIME_s"]}


def _otp(activity_id):
    return STATE.setdefault("td_otps", {}).setdefault(activity_id or "", {"sent": False, "attempts": 0, "verified": False})


@route("POST", "/api/pv/td/send_otp/")
def send_otp(req):
    v = req.values()
    if not v.get("phone_number"):
        return 400, {"msg": "The customer has no mobile number", "detail": "", "error_code": 400}
    otp = _otp(v.get("activity_id"))
    otp.update(sent=True, attempts=0, phone=v["phone_number"])
    resend = bool(v.get("resend"))
    return {"msg_ref_no": "MRN%d" % next(_REF), "is_resend": resend,
            "message": "OTP %ssent to the customer's mobile number" % ("re" if resend else "")}


@route("POST", "/api/pv/td/verify_otp/")
def verify_otp(req):
    verified = _otp(req.values().get("activity_id"))["verified"]
    return {"status": verified, "message": "OTP verified" if verified else "OTP not verified"}


@route("POST", "/api/pv/td/verify_otp_done/")
def verify_otp_done(req):
    v = req.values()
    otp = _otp(v.get("activity_id"))
    if not otp["sent"]:
        return {"status": False, "message": "No OTP has been sent"}
    if otp["attempts"] >= MAX_OTP_ATTEMPTS:
        return {"status": False, "message": "Maximum Retries Exceeded"}
    if (v.get("otp_number") or "") == STATE.get("td_customer_otp"):
        otp.update(verified=True, attempts=0)
        return {"status": True, "message": "OTP verified"}
    otp["attempts"] += 1
    if otp["attempts"] >= MAX_OTP_ATTEMPTS:
        return {"status": False, "message": "Maximum Retries Exceeded"}
    return {"status": False, "message": "Invalid OTP"}


def _feedback_page(found, v):
    offset, size = int(v.get("offset") or 0), int(v.get("size") or 10)
    return {"results": found[offset:offset + size], "total_count": len(found)}


@route("POST", "/api/pv/td/get/feedback/")
def get_feedback(req):
    v = req.values()
    found = [f for f in STATE.get("td_feedback", [])
             if f["opty_id"] == v.get("opty_id") and (not v.get("request_type") or f["feedback_type"] == v.get("request_type"))]
    return _feedback_page(found, v)


@route("POST", "/api/pv/td/search/feedback/")
def search_feedback(req):
    v = req.values()

    def has(field, value):
        return not value or value.strip().lower() in (field or "").lower()
    rating = v.get("rating") or ""
    found = [f for f in STATE.get("td_feedback", [])
             if (not v.get("feedback_type") or f["feedback_type"] == v.get("feedback_type"))
             and has(f["customer_first_name"], v.get("customer_first_name"))
             and has(f["customer_last_name"], v.get("customer_last_name"))
             and has(f["customer_phone_number"], v.get("mobile_number"))
             and has(f["opty_id"], v.get("opty_id"))
             and (not rating.isdigit() or int(float(f["average_rating"])) == int(rating))]
    fields = ("opty_id", "customer_full_name", "customer_phone_number", "td_done_date", "feedback_type",
              "comments", "average_rating", "ca_full_name", "model_name")
    return _feedback_page([{k: f[k] for k in fields} for f in found], v)
