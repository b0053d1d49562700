"""Contacts, accounts and the DSE's consent (paths as the app's ContactApi names them).

Keeps the contacts and accounts it is given (STATE["contacts"], STATE["accounts"]) and searches them.
"""
import base64
import datetime
import itertools

from server import route, STATE

_ids = itertools.count(1000)


def _login(req):
    import routes_auth
    return routes_auth.user_of(req) or ""


def _match(value, wanted):
    return not wanted or (value or "").lower().find(str(wanted).lower()) >= 0


def _redone(v):
    """A request sent again from the redo queue carries its entry's confirm_id: the entry is done."""
    if v.get("redo_confirm_id"):
        STATE["redo"] = [r for r in STATE.setdefault("redo", []) if r.get("confirm_id") != v.get("redo_confirm_id")]


def _page(items, req):
    return {"start": 0, "end": len(items), "total_results": len(items), "result": items}


@route("POST", "/api/pv/contact/search/")
def search_contacts(req):
    v = req.values()
    found = [c for c in STATE.setdefault("contacts", [])
             if (not v.get("contact_id") or c.get("contact_id") == v.get("contact_id"))
             and (not v.get("phone") or c.get("mobile_number") == v.get("phone"))
             and _match(c.get("first_name"), v.get("first_name")) and _match(c.get("last_name"), v.get("last_name"))
             and _match(c.get("email"), v.get("email"))]
    return _page(found, req)


@route("POST", "/api/pv/contact/create/")
def create_contact(req):
    v = req.json()
    contact = dict(v, contact_id="CON-%d" % next(_ids))
    STATE.setdefault("contacts", []).append(contact)
    _redone(v)
    return {"id": contact["contact_id"]}


@route("POST", "/api/pv/contact/update/")
def update_contact(req):
    v = req.json()
    for c in STATE.setdefault("contacts", []):
        if c.get("contact_id") == v.get("contact_id") or c.get("contact_id") == v.get("id"):
            c.update({k: val for k, val in v.items() if val is not None})
            _redone(v)
            return {"contact_id": c["contact_id"], "msg": "Contact updated successfully"}
    return 400, {"msg": "Contact not found", "detail": "Contact not found"}


def _valid_mobile(number):
    return bool(number) and len(number) == 10 and number.isdigit() and number[0] in "6789"


@route("POST", "/api/pv/contact/send-otp/")
def send_otp(req):
    v = req.json()
    number = v.get("new_phone_number") or ""
    if not _valid_mobile(number):
        return 400, {"msg": "Invalid mobile number", "detail": "", "error_code": 1095}
    ref = "REF-%d" % next(_ids)
    STATE.setdefault("otps", {})[number] = {"otp": number[-4:], "msgref": ref}
    return {"msg": "OTP sent to %s" % number, "msgref": ref}


@route("POST", "/api/pv/contact/verify-otp/")
def verify_otp(req):
    v = req.json()
    sent = STATE.setdefault("otps", {}).get(v.get("new_phone_number") or "")
    if not sent or sent["otp"] != v.get("otp_number"):
        return 400, {"msg": "Invalid OTP", "detail": "", "error_code": 1096}
    # the verify reply carries the send's reference Base64-encoded; the app decodes and compares it
    return {"msg": "OTP verified", "msgref": base64.b64encode(sent["msgref"].encode()).decode()}


@route("POST", "/api/pv/contact/update-mobile/")
def update_mobile(req):
    v = req.json()
    for c in STATE.setdefault("contacts", []):
        if c.get("contact_id") == v.get("contact_id"):
            c["mobile_number"] = v.get("new_phone_number")
    return {"siebelCRMResponse": {}, "siebel_crm_status": 1, "msg": "Mobile number updated"}


@route("POST", "/api/get/offline/source_of_contact/")
def source_of_contact(req):
    kind = req.values().get("type") or "source"
    if kind == "source":
        return {"docs": STATE.get("lead_sources", [])}
    return {"docs": STATE.get("contact_masters", {}).get(kind, [])}


@route("POST", "/api/get/offline/account_segment/")
def account_segments(req):
    return {"data": STATE.get("contact_masters", {}).get("account_segment", [])}


def _account_view(a):
    """An account as the search answers it: its address (state code and name) and its primary contact."""
    address = dict(a.get("address") or {})
    state = address.get("state") or {}
    address["state"] = {"code": state.get("code", ""), "name": state.get("name") or state.get("state", "")}
    wanted = (a.get("primary_contact") or {}).get("contact_id")
    contact = next((c for c in STATE.setdefault("contacts", []) if c.get("contact_id") == wanted),
                   {"contact_id": wanted or "", "first_name": "", "last_name": "", "mobile_number": ""})
    return dict(a, address=address, primary_contact=contact)


@route("POST", "/api/pv/account/search/")
def search_accounts(req):
    v = req.values()
    found = [a for a in STATE.setdefault("accounts", [])
             if (not v.get("account_id") or a.get("account_id") == v.get("account_id"))
             and _match(a.get("account_name"), v.get("name")) and _match(a.get("account_type"), v.get("account_type"))
             and _match(a.get("account_segment"), v.get("account_segment"))
             and (not v.get("arn_number") or a.get("arn_number") == v.get("arn_number"))
             and (not v.get("phone") or a.get("main_phone_number") == v.get("phone"))]
    return _page([_account_view(a) for a in found], req)


@route("POST", "/api/pv/account/create/")
def create_account(req):
    v = req.json()
    if not v.get("account_name"):
        return 400, {"msg": "Account name is required", "detail": ""}
    account = {"account_id": "ACC-%d" % next(_ids), "account_name": v.get("account_name"),
               "main_phone_number": v.get("main_phone_number"), "site_name": v.get("site_name"),
               "account_type": v.get("account_type"), "address": v.get("address"), "arn_number": "",
               "account_segment": v.get("account_segment", ""), "PAN_number": v.get("PAN_number") or "",
               "primary_contact": v.get("primary_contact"), "address_id": ""}
    STATE.setdefault("accounts", []).append(account)
    _redone(v)
    return {"id": account["account_id"]}


@route("POST", "/api/pv/opty/update/contact-account/")
def update_contact_account(req):
    v = req.json()
    contact, account = v.get("contact") or {}, v.get("account") or {}
    account_id = account.get("account_id") or ""
    for a in STATE.setdefault("accounts", []):
        if account_id and a.get("account_id") == account_id:
            # the flat address fields of the update go into the account's address
            a.update({k: account[k] for k in ("account_name", "account_type", "main_phone_number", "site_name", "arn_number") if account.get(k)})
            a["address"] = dict(a.get("address") or {}, **{k: account[k] for k in
                                ("address_line_1", "address_line_2", "city", "district", "pincode", "taluka") if account.get(k)})
    if account and not account_id:
        account_id = "ACC-%d" % next(_ids)
        STATE.setdefault("accounts", []).append(dict(account, account_id=account_id))
    _redone(v)
    return {"msg": "Contact and account updated", "account_id": account_id,
            "contact_id": contact.get("contact_id") or contact.get("id") or ""}


@route("POST", "/api/pv/get/consent/")
def get_consent(req):
    return {"data": STATE.setdefault("consent", {"id": 1, "login_id": "", "status": "pending",
                                                 "consent_captured_at": None, "consent_captured_at_ist": None,
                                                 "created_at": None, "updated_at": None, "consent_file_path": None})}


@route("POST", "/api/pv/consent/")
def post_consent(req):
    status = req.json().get("status") or ""
    consent = get_consent(req)["data"]
    now = datetime.datetime.utcnow().isoformat()
    consent.update(status=status, consent_captured_at=now, consent_captured_at_ist=now, updated_at=now)
    # the face registration status (routes_checkin) reads the consent from STATE["checkin_consents"]
    login, given = _login(req), STATE.setdefault("checkin_consents", [])
    if status == "withdraw":
        given[:] = [g for g in given if g != login]
        return {"msg": "User consent withdrawn successfully"}
    if status != "accepted":
        return 400, {"msg": "This consent status is not allowed", "detail": ""}
    if login not in given:
        given.append(login)
    return {"msg": "User consent added successfully"}


@route("POST", "/api/pv/redo/list/")
def redo_list(req):
    """One page of the redo queue (STATE["redo"]: call_type action_type entity request_data created_date confirm_id) of the asked type."""
    v = req.values()
    items = [r for r in STATE.setdefault("redo", []) if (r.get("entity") or "").lower() == str(v.get("type") or "").lower()]
    offset, size = int(v.get("offset") or 0), int(v.get("size") or 10)
    return {"total_count": len(items), "results": items[offset:offset + size]}
