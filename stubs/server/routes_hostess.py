"""Showroom hostess (paths as ShowroomSearchApi, WalkInApi, PvLeadApi2, LeadApiService's consent
and my-enquiry calls, ForgotPasswordApi, VerifyOtpApi and ResetPasswordPresenter name them).

STATE["hostess_contacts"], ["hostess_dses"], ["hostess_enquiries"] and ["hostess_walkins"] come
from seed_hostess.json; created enquiries and walk-ins are kept there and every list, count and
metric is computed from them. The OTP the stand-in "sends" is STATE["hostess_otp"] (the SMS
stand-in). Consent OTPs and password-reset OTPs are kept per contact/user.
"""
import datetime
import hashlib
import random

from server import route, STATE


def _user(req):
    import routes_auth
    return routes_auth.user_of(req) or ""


def _err(status, msg):
    return status, {"success": False, "msg": msg, "detail": "", "error_code": str(status)}


def _int(v, default):
    try:
        return int(v)
    except (TypeError, ValueError):
        return default


def _page(items, v):
    off, size = _int(v.get("offset"), 0), _int(v.get("size"), 10)
    return items[off:off + size]


def _now():
    return datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def _dse(login):
    return next((d for d in STATE["hostess_dses"] if d["ca_user_id"] == login), None)


@route("POST", "/api/get/pv/showroom/contacts/search/")
def contacts_search(req):
    v = req.values()
    phone = str(v.get("phone") or "")
    found = [c for c in STATE["hostess_contacts"]
             if (phone and c["mobile_number"] == phone) or (v.get("contact_id") and c["contact_id"] == v.get("contact_id"))]
    page = _page(found, v)
    return {"start": _int(v.get("offset"), 0), "end": _int(v.get("offset"), 0) + len(page), "total_results": len(found), "result": page}


def _detail(e):
    first, _, last = e["customer"].partition(" ")
    dse_first, _, dse_last = e["dse_name"].partition(" ")
    return {"ROW_ID": e["opty_id"], "ORDER_NUM_s": e["opty_id"], "PR_CON_ID_s": e["contact_id"], "PPL_NAME_s": e["ppl"],
            "STAGE_NAME_s": e["sales_stage"], "PR_CONTACT_FST_NAME_s": first, "PR_CONTACT_LAST_NAME_s": last,
            "PR_CONTACT_CELL_PH_NUM_s": e["mobile"], "CREATED_dt": e["created_dt"][:10] + "T00:00:00Z", "LAST_UPD_dt": e["created_dt"],
            "SALES_TEAM_s": e["assigned_dse"], "LEAD_FST_NAME_s": dse_first, "LEAD_LAST_NAME_s": dse_last,
            "DIVISION_NAME_s": "DIV100", "DEALR_NAME_s": "City Motors", "CHANNEL_TYPE_CD_s": e["source"],
            "LEAD_CLASSIFICATION_s": "Warm", "PL_NAME_s": e["ppl"]}


@route("POST", "/api/search/pv/showroom/opty/")
def search_opty(req):
    v = req.values()
    phone, contact = str(v.get("phone_number") or ""), str(v.get("contact_id") or "")
    found = [e for e in STATE["hostess_enquiries"] if e["status"] == "submitted"
             and ((phone and e["mobile"] == phone) or (contact and e["contact_id"] == contact))]
    if v.get("sales_stage_name"):
        found = [e for e in found if e["sales_stage"] == v.get("sales_stage_name")]
    return {"total": len(found), "details": [_detail(e) for e in _page(found, v)]}


@route("POST", "/api/pv/showroom/create/walk_in/register/")
def create_walk_in(req):
    v, user = req.values(), _user(req)
    if not v.get("opty_id"):
        return _err(400, "Opportunity id is required")
    enq = next((e for e in STATE["hostess_enquiries"] if e["opty_id"] == v.get("opty_id")), None)
    walkins = STATE["hostess_walkins"]
    w = {"id": max([x["id"] for x in walkins] or [0]) + 1, "created_by": user, "opty_id": v.get("opty_id"),
         "ppl_name": v.get("ppl_name") or (enq or {}).get("ppl", ""), "comments": v.get("comments") or "",
         "walkin_type": v.get("walkin_type") or "", "assigned_dse": (enq or {}).get("assigned_dse", ""),
         "visit_date_time": _now(), "source_of_contact": (enq or {}).get("source", "Walk-in")}
    walkins.append(w)
    return {"msg": "Walk-in registered for " + w["opty_id"], "data": dict(w, positiontype_created_by="SHOWROOM_HOSTESS",
            created_datetime=w["visit_date_time"], updated_datetime=w["visit_date_time"])}


def _walkins(v):
    start, end = str(v.get("start_date") or ""), str(v.get("end_date") or "")
    out = []
    for w in STATE["hostess_walkins"]:
        day = w["visit_date_time"][:10]
        if (start and day < start[:10]) or (end and day > end[:10]):
            continue
        if v.get("walkin_type") and w["walkin_type"] != v.get("walkin_type"):
            continue
        out.append(w)
    return out


@route("POST", "/api/pv/showroom/view/today/walk_in_register_metrics/")
def walk_in_metrics(req):
    v = req.values()
    if not v.get("start_date"):
        v = dict(v, start_date=datetime.date.today().isoformat(), end_date=datetime.date.today().isoformat())
    kind = str(v.get("type") or "userwise").lower()  # the app's types: userwise, pplwise, source_of_contactwise
    groups = {}
    for w in _walkins(v):
        key = {"pplwise": w["ppl_name"], "source_of_contactwise": w["source_of_contact"]}.get(kind, w["assigned_dse"])
        groups.setdefault(key, []).append(w)
    rows = []
    for key, ws in sorted(groups.items()):
        d = _dse(ws[0]["assigned_dse"]) or {}
        rows.append({"user_name": d.get("first_name", ""), "user_login_s": d.get("login_id", ""), "user_login_id": d.get("ca_user_id", ""),
                     "count": len(ws), "ppl_name": ws[0]["ppl_name"] if kind == "pplwise" else "",
                     "user_full_name": (d.get("first_name", "") + " " + d.get("last_name", "")).strip(),
                     "source_of_contact": ws[0]["source_of_contact"] if kind == "source_of_contactwise" else "", "position_type": d.get("pos_type", "")})
    return {"results": {"total_count": sum(r["count"] for r in rows), "division_name": "DIV100", "detailed_matrix": rows}}


@route("POST", "/api/pv/showroom/fetch/walk_in/register/details/")
def walk_in_details(req):
    v = req.values()
    found = [w for w in _walkins(v)
             if (not v.get("user_id") or w["assigned_dse"] == v.get("user_id"))
             and (not v.get("ppl_name") or w["ppl_name"] == v.get("ppl_name"))
             and (not v.get("source_of_contact") or w["source_of_contact"] == v.get("source_of_contact"))]
    rows = []
    for w in _page(found, v):
        e = next((x for x in STATE["hostess_enquiries"] if x["opty_id"] == w["opty_id"]), {})
        d = _dse(w["assigned_dse"]) or {}
        first, _, last = e.get("customer", "").partition(" ")
        rows.append(dict(w, positiontype_created_by="SHOWROOM_HOSTESS", created_datetime=w["visit_date_time"], updated_datetime=w["visit_date_time"],
                         attrib1="", attrib2="", attrib3="", dealer_code="DLR1001", division_id="DIV100", positionid_created_by=w["created_by"],
                         customer_first_name=first, customer_last_name=last, customer_cell_phone_number=e.get("mobile", ""),
                         ca_login_id=d.get("login_id", ""), ca_first_name=d.get("first_name", ""), ca_last_name=d.get("last_name", "")))
    return {"total_count": len(found), "results": {"total_count": len(found), "results": rows}}


@route("POST", "/api/pv/showroom/get_dse_list/")
def dse_list(req):
    return {"total_count": len(STATE["hostess_dses"]), "data": STATE["hostess_dses"]}


@route("POST", "/api/pv/async/create/showroom/opty/")
def create_enquiry(req):
    v = req.values()
    contact = v.get("contact") or {}
    if not contact.get("mobile_number") or not contact.get("first_name"):
        return _err(400, "Customer name and mobile number are required")
    enquiries = STATE["hostess_enquiries"]
    opty_id = "OPTY-SH-%d" % (len(enquiries) + 1)
    contact_id = contact.get("contact_id") or "CON-SH-%d" % (len(enquiries) + 1)
    d = _dse(v.get("assigned_dse")) or {}
    enquiries.append({"opty_id": opty_id, "uuid": "UUID-%d" % (len(enquiries) + 1), "created_by": _user(req), "status": "in_progress",
                      "contact_id": contact_id, "mobile": contact["mobile_number"],
                      "customer": (contact.get("first_name", "") + " " + (contact.get("last_name") or "")).strip(),
                      "ppl": (v.get("vc_data") or {}).get("ppl", ""), "assigned_dse": v.get("assigned_dse") or "",
                      "dse_name": (d.get("first_name", "") + " " + d.get("last_name", "")).strip(), "sales_stage": "01 Open",
                      "created_dt": datetime.date.today().isoformat(), "source": "Walk-in", "request": v})
    return {"id": opty_id, "msg": "Enquiry created: " + opty_id, "error_code": ""}


def _enquiry_rows(req, status):
    user = _user(req)
    mine = [e for e in STATE["hostess_enquiries"] if e["status"] == status and e["created_by"] in (user, "")] \
        if user else [e for e in STATE["hostess_enquiries"] if e["status"] == status]
    return [{"cust_full_name": e["customer"], "ppl": e["ppl"], "login_id": e["assigned_dse"], "contact_id": e["contact_id"],
             "ca_full_name": e["dse_name"], "uuid": e["uuid"], "redo_confirm_id": e["uuid"], "mobile_request": e.get("request"),
             "contact_num": e["mobile"], "sales_stage": e["sales_stage"], "created_dt": e["created_dt"], "opty_id": e["opty_id"],
             "source": e["source"], "div_name": "DIV100", "lead_score": ""} for e in mine]


@route("POST", "/api/pv/showroom/enquiry/in-progress/")
def in_progress(req):
    rows = _enquiry_rows(req, "in_progress")
    return {"total_count": len(rows), "data": _page(rows, req.values())}


@route("POST", "/api/pv/showroom/enquiry/submitted/")
def submitted(req):
    rows = _enquiry_rows(req, "submitted")
    return {"total_count": len(rows), "data": _page(rows, req.values())}


def _consent(contact_id):
    return STATE.setdefault("hostess_consents", {}).setdefault(contact_id, {"status": "trigger_otp", "hash": "-", "otp": "", "at": ""})


@route("POST", "/api/pv/customer-consent/")
def customer_consent(req):
    v = req.values()
    cid = str(v.get("contact_id") or "")
    s = _consent(cid)
    c = next((x for x in STATE["hostess_contacts"] if x["contact_id"] == cid), None)
    # a new enquiry's contact has no id yet (the app sends ""): the enquiry of the number its OTP went to
    e = next((x for x in reversed(STATE["hostess_enquiries"]) if x["contact_id"] == cid or (not cid and x["mobile"] == s.get("mobile"))), None)
    d = next((x for x in STATE.get("enquiries", []) if x.get("PR_CON_ID_s") == cid), None)  # a DSE's enquiry
    if c is None and e is None and d is not None:
        c = {"first_name": d.get("PR_CONTACT_FST_NAME_s", ""), "last_name": d.get("PR_CONTACT_LAST_NAME_s", ""),
             "email": d.get("PR_CONTACT_EMAIL_ADDR_s", ""), "gender": d.get("GENDER_s", ""),
             "mobile_number": d.get("PR_CONTACT_CELL_PH_NUM_s", "")}
    if c is None and e is None:
        return _err(404, "Contact not found")
    name = (c["first_name"] + " " + c["last_name"]) if c else e["customer"]
    c = c or ((e or {}).get("request") or {}).get("contact") or {}  # else the contact the enquiry's form sent
    return {"contact_id": cid, "customer_consent": s["status"], "customer_hash": s["hash"], "customer_name": name,
            "email_id": c.get("email", ""), "expiry_duration": 180, "gender": c.get("gender", ""),
            "generated_at": s["at"], "mobile_number": c.get("mobile_number") or e["mobile"], "msg": "Consent status: " + s["status"]}


@route("POST", "/api/pv/customer-consent/send-otp/")
def consent_send_otp(req):
    v = req.values()
    if len(str(v.get("contact_number") or "")) != 10:
        return _err(400, "A 10 digit mobile number is required")
    s = _consent(str(v.get("contact_id") or ""))
    # generated_at as the app's countdown parses it (dd/MM/yyyy HH:mm:ss)
    s["otp"], s["status"], s["at"] = STATE["hostess_otp"], "enable_validate", datetime.datetime.now().strftime("%d/%m/%Y %H:%M:%S")
    s["mobile"] = str(v["contact_number"])
    return {"msg": "OTP sent to " + str(v["contact_number"]), "reference_id": "REF-%d" % random.randint(100000, 999999), "error_code": ""}


@route("POST", "/api/pv/customer-consent/verify-otp/")
def consent_verify_otp(req):
    v = req.values()
    s = _consent(str(v.get("contact_id") or ""))
    if not s["otp"] or str(v.get("otp_number")) != s["otp"]:
        return _err(400, "Invalid OTP")
    s["otp"], s["status"] = "", "enable_validate_customer_hash"
    return {"msg": "OTP validated", "error_code": ""}


@route("POST", "/api/pv/customer-consent/generate-hash/")
def consent_hash(req):
    v = req.values()
    cid = str(v.get("contact_id") or "")
    s = _consent(cid)
    if s["status"] != "enable_validate_customer_hash":
        return _err(400, "Validate the OTP before generating the hash")
    s["hash"] = hashlib.sha256((cid + str(v.get("opty_id") or "")).encode()).hexdigest()[:16].upper()
    s["at"], s["status"] = "", "consent_done"
    return {"msg": "Customer hash " + s["hash"]}


def _sh_user(username):
    import routes_auth
    user = routes_auth._users().get(str(username or "").strip().upper())
    return user if user and user["employee"]["postn_type_cd"] == "SHOWROOM_HOSTESS" else None


@route("POST", "/api/showroom-hostess/mgmt/send-otp/")
def sh_send_otp(req):
    v = req.values()
    user = _sh_user(v.get("username"))
    if user is None:
        return _err(404, "Showroom hostess not found")
    phone = user["employee"]["postn_pr_emp_cell_ph_num_s"]
    r = STATE.setdefault("hostess_reset", {}).get(phone)
    # a resend (Resend OTP) keeps the request's reference: the app goes on verifying with the first one
    ref = r["ref"] if r and r["user"] == v["username"].strip().upper() and not r["token"] else "MSG-%d" % random.randint(100000, 999999)
    STATE.setdefault("hostess_reset", {})[phone] = {"user": v["username"].strip().upper(), "ref": ref, "otp": STATE["hostess_otp"], "token": ""}
    return {"success": "true", "msg": "OTP sent", "msg_ref_no": ref, "phone_number": phone}


@route("POST", "api/common/get/verify_otp/")
def sh_verify_otp(req):
    v = req.values()
    r = STATE.setdefault("hostess_reset", {}).get(str(v.get("phone_number")))
    if r is None or r["ref"] != v.get("msg_ref_no") or r["otp"] != str(v.get("otp_number")):
        return {"app_name": str(v.get("app_name")), "phone_number": str(v.get("phone_number")), "otp_token": "", "success": "false", "msg": "Invalid OTP"}
    r["token"] = hashlib.sha256((r["ref"] + r["otp"]).encode()).hexdigest()[:24]
    return {"app_name": str(v.get("app_name")), "phone_number": v["phone_number"], "otp_token": r["token"], "success": "true", "msg": "OTP verified"}


@route("POST", "/api/showroom-hostess/mgmt/reset-password/")
def sh_reset_password(req):
    v = req.values()
    r = STATE.setdefault("hostess_reset", {}).get(str(v.get("phone_number")))
    if r is None or not r["token"] or r["token"] != v.get("otp_token"):
        return _err(400, "OTP verification has expired")
    if not v.get("password") or v.get("password") != v.get("re_password"):
        return _err(400, "Password and confirm password do not match")
    import routes_auth
    routes_auth._users()[r["user"]]["password"] = v["password"]
    del STATE["hostess_reset"][str(v["phone_number"])]
    return {"msg": "Password changed, please sign in"}


def _masters(kind):
    return {"docs": [dict({"ROW_ID": "%s-%d" % (kind, i + 1), "VAL_s": name, "iseditable": "N", "display_flag": "Y"}, NAME_s=name)
                     for i, name in enumerate(STATE["hostess_masters"][kind])]}


@route("GET", "/api/get/offline/customer_type/")
def customer_types(req):
    return _masters("customer_type")


@route("GET", "/api/get/offline/customer_category/")
def customer_categories(req):
    return _masters("customer_category")


def _hostess_profiles():
    """The showroom hostesses' profiles (served by routes_home's /api/user-profile-detail/), from their sign-in records."""
    import routes_auth
    profiles = STATE.setdefault("profiles", [])
    for login, user in routes_auth._users().items():
        e = user["employee"]
        if e.get("postn_type_cd") == "SHOWROOM_HOSTESS" and not any(p.get("user_login_s") == e["user_login_s"] for p in profiles):
            profiles.append({"dsm_name": e.get("dsm_name", ""), "user_login_s": e["user_login_s"], "organization_name": e.get("organization_name", ""),
                             "postn_pr_emp_cell_ph_num_s": e.get("postn_pr_emp_cell_ph_num_s", ""), "email_id": e.get("email_id", ""),
                             "region": e.get("region", ""), "division_name": e.get("division_id", "")})


_hostess_profiles()
