"""Sign-in endpoints of the backend stand-in: app version, login, device activation by OTP, division
address, forgot and change password, user and showroom-user status, keep-alive date, FCM device
registration and logout. Users, divisions and versions come from seed_auth.json; each user's
activation OTP is fixed there. Shapes follow the app's models (data.api.loginmodel, registerdevice,
oid_user_status, addressdata, AppVersion, showroomhostess.changePassword)."""
import datetime
import itertools

from server import STATE, route

_COUNTER = itertools.count(1)
IST = datetime.timezone(datetime.timedelta(hours=5, minutes=30))


def error(status, msg):
    return status, {"success": False, "msg": msg, "detail": "", "error_code": status}


def _users():
    return STATE["auth_users"]


def _tokens():
    return STATE.setdefault("auth_tokens", {})


def token_of(req):
    """The access token of a request: its Authorization header, with or without 'bearer'."""
    value = (req.headers.get("Authorization") or req.headers.get("authorization") or "").strip()
    return value.split()[-1] if value else ""


def user_of(req):
    """The login id that the request's token belongs to, or None (other parts may use this)."""
    return _tokens().get(token_of(req))


def _employee(username):
    return _users()[username]["employee"]


def _device_activated(username, device_id):
    user = _users()[username]
    return not user.get("activation_required") or device_id in STATE["auth_activated_devices"].get(username, [])


@route("POST", "/api/get/app_version_details/")
def app_version(req):
    v = req.values()
    key = "%s/%s" % (v.get("app_name", ""), v.get("platform", ""))
    latest = STATE["auth_app_versions"].get(key)
    if latest is None:
        return error(404, "No version details for %s" % key)
    try:
        current = int(v.get("version_code") or 0)
    except ValueError:
        return error(400, "version_code must be a number")
    newer = int(latest["latest_ver_code"]) > current
    row = {k: val for k, val in latest.items() if k != "min_supported_ver_code"}
    row["is_force_update"] = current < int(latest["min_supported_ver_code"])
    row["is_recommended_update"] = newer and not row["is_force_update"]
    return {"success": True, "data": [row]}


@route("POST", "/api/pv/login/")
def login(req):
    v = req.values()
    username = str(v.get("username", "")).strip().upper()
    user = _users().get(username)
    if not username or not v.get("password"):
        return error(400, "Username and password are required")
    if user is None or user["password"] != v.get("password"):
        return error(401, "Invalid Username or Password")
    if not user.get("active", True):
        return error(403, "User %s is inactive, please contact your administrator" % username)
    n = next(_COUNTER)
    access = "at-%s-%d" % (username.lower(), n)
    # A device not yet activated gets a token that serves no data until the OTP is verified.
    activated = _device_activated(username, v.get("device_id", ""))
    (_tokens() if activated else STATE.setdefault("auth_activation_tokens", {}))[access] = username
    STATE.setdefault("auth_pending_activation", {})[v.get("device_id", "")] = username
    return {
        "data": [dict(_employee(username))],
        "token": {"access_token": access, "expires_in": 3600, "refresh_token": "rt-%s-%d" % (username.lower(), n),
                  "scope": "read write", "token_type": "bearer"},
        "device_activation_request_flag": not activated,
    }


def _activation_user(req, device_id):
    return user_of(req) or STATE.get("auth_pending_activation", {}).get(device_id)


def _send_otp(req, resend):
    v = req.values()
    device_id = v.get("device_id", "")
    username = _activation_user(req, device_id)
    if username is None:
        return error(401, "Please login again")
    state = STATE.setdefault("auth_otps", {})
    state[device_id] = {"user": username, "otp": _users()[username]["activation_otp"], "failures": 0}
    phone = _employee(username)["postn_pr_emp_cell_ph_num_s"] or ""
    word = "resent" if resend else "sent"
    return {"msg_ref_no": "MSG%06d" % next(_COUNTER),
            "message": "OTP %s to your registered mobile number ending with %s" % (word, phone[-4:])}


@route("POST", "/api/pv/device-activation/send-otp/")
def send_activation_otp(req):
    return _send_otp(req, False)


@route("POST", "/api/pv/device-activation/resend-otp/")
def resend_activation_otp(req):
    return _send_otp(req, True)


@route("POST", "/api/pv/device-activation/verify-otp/")
def verify_activation_otp(req):
    v = req.values()
    device_id = v.get("device_id", "")
    pending = STATE.get("auth_otps", {}).get(device_id)
    if pending is None:
        return {"status": False, "message": "No OTP was sent to this device, please resend OTP"}
    if pending["failures"] >= STATE["auth_otp_attempts"]:
        return {"status": False, "message": "Maximum Retries Exceeded"}
    if str(v.get("otp_number", "")).strip() != pending["otp"]:
        pending["failures"] += 1
        if pending["failures"] >= STATE["auth_otp_attempts"]:
            return {"status": False, "message": "Maximum Retries Exceeded"}
        return {"status": False, "message": "Invalid OTP"}
    STATE["auth_activated_devices"].setdefault(pending["user"], []).append(device_id)
    del STATE["auth_otps"][device_id]
    return {"status": True, "message": "Your device has been activated successfully. Please login again."}


@route("POST", "/api/pv/get/division-address/")
def division_address(req):
    if token_of(req) in STATE.get("auth_activation_tokens", {}):
        return error(403, "This device is not activated yet, please activate it with the OTP")
    if user_of(req) is None:
        return error(401, "Session expired, please login again")
    division = STATE["auth_divisions"].get(req.values().get("division_id", ""))
    return {"address": [division] if division else []}


@route("POST", "/api/pv/forgot-password/")
def forgot_password(req):
    username = str(req.values().get("username", "")).strip().upper()
    user = _users().get(username)
    if user is None:
        return error(404, "Username not found")
    return {"user_type": user["employee"]["postn_type_cd"]}


@route("POST", "/api/pv/change-password/")
def change_password(req):
    username = user_of(req)
    if username is None:
        return error(401, "Session expired, please login again")
    v = req.values()
    user = _users()[username]
    if v.get("old_password") != user["password"]:
        return error(400, "Old password is incorrect")
    new = v.get("new_password") or ""
    if new != v.get("re_new_password"):
        return error(400, "New password and confirm password do not match")
    if len(new) < 8 or new == user["password"]:
        return error(400, "New password must have at least 8 characters and differ from the old one")
    user["password"] = new
    user["employee"]["is_first_login"] = "false"
    return {"msg": "Password changed successfully, please login again"}


def _status(username):
    if username is None or username not in _users():
        return {"user_status": False, "msg": "User not found"}
    if not _users()[username].get("active", True):
        return {"user_status": False, "msg": "Your account is inactive, please contact your administrator"}
    return {"user_status": True, "msg": "Active"}


@route("ANY", "/api/pv/user-status/")
def user_status(req):
    if user_of(req) is None:
        return error(401, "Session expired, please login again")
    return _status(user_of(req))


@route("POST", "/api/pv/showroom-user/check/")
def showroom_user_check(req):
    username = str(req.values().get("username") or "").strip().upper()
    result = _status(username)
    if result["user_status"] and _employee(username)["postn_type_cd"] != "SHOWROOM_HOSTESS":
        return {"user_status": False, "msg": "User is not a showroom hostess"}
    return result


@route("ANY", "/api/pv/keep-alive/")
def keep_alive(req):
    now = datetime.datetime.now(IST)
    date = STATE.get("auth_server_date") or now.strftime("%d/%m/%Y")
    return {"current_ist_time": "%s %s" % (date, now.strftime("%H:%M:%S"))}


@route("POST", "/api/pv/device/register/")
def register_device(req):
    v = req.values()
    if not v.get("device_id"):
        return error(400, "device_id is required")
    STATE.setdefault("auth_fcm_devices", {})[v["device_id"]] = {
        "reg_id": v.get("reg_id"), "app_type": v.get("app_type"), "position_type": v.get("position_type"),
        "user": user_of(req)}
    return {"success": "true", "msg": "Device registered"}


@route("POST", "/api/pv/device/unregister/")
def unregister_device(req):
    v = req.values()
    devices = STATE.setdefault("auth_fcm_devices", {})
    if v.get("device_id") not in devices:
        return error(404, "Device is not registered")
    del devices[v["device_id"]]
    return {"success": "true", "msg": "Device unregistered"}


@route("POST", "/api/pv/logout/")
def logout(req):
    token = token_of(req)
    if token not in _tokens():
        return error(401, "Session expired, please login again")
    del _tokens()[token]
    return {"success": True, "msg": "Logged out successfully"}


@route("POST", "/stub/auth/")
def stand_in_control(req):
    """Not an app path: lets a test move the server's date, publish an app version or (de)activate a
    user, as an admin would."""
    v = req.values()
    if "server_date" in v:
        STATE["auth_server_date"] = v["server_date"]
    for key in ("latest_ver_code", "min_supported_ver_code"):
        if key in v:
            for latest in STATE["auth_app_versions"].values():
                latest[key] = str(v[key])
    if v.get("username") in _users():
        _users()[v["username"]]["active"] = bool(v.get("active"))
    return {"success": True}
