"""The DSE home's endpoints: dashboard counts, profile, performance history and TD feedback, CNG
calculator.

Paths as the app's ApiService (dashboard), ProfileApi, PerformanceApi and CngCalculatorApi name
them; answers come from STATE (seed_home.json, the enquiries, activities and test drive feedback
of the other parts) and the request.
"""
import datetime

from server import route, ROUTES, STATE

OPEN_DONE = ("Done", "Completed")


def _login(req):
    """The signed-in user's login: the request's token, else its emp_id (login or employee row id)."""
    import routes_auth
    login = routes_auth.user_of(req)
    if login:
        return login
    emp = req.values().get("emp_id") or ""
    for name, u in STATE.get("auth_users", {}).items():
        if emp in (name, u.get("employee", {}).get("emp_row_id")):
            return name
    return emp


def _user(req):
    """The profile of the signed-in user (the first one when the token names none)."""
    profiles = STATE.get("profiles", [])
    login = _login(req)
    for p in profiles:
        if p.get("user_login_s") == login:
            return p
    return profiles[0] if profiles else {}


# ---- dashboard (ApiService): counts of the user's enquiries and activities, targets from the seed ----

def _now():
    return datetime.datetime.utcnow().strftime("%Y-%m-%dT%H:%M:%SZ")


def _enquiries(req, *stage_words):
    login = _login(req)
    return [e for e in STATE.get("enquiries", []) if e.get("PRIMARY_EMPLOYEE_ID") in (None, login)
            and any(w in (e.get("STAGE_NAME_s") or "") for w in stage_words)]


def _activities(req):
    login = _login(req)
    return [a for a in STATE.get("activities", [])
            if a.get("ACT_OWNER_PER_LOGIN_s", a.get("OWNER_PER_LOGIN_s", login)) == login]


def _target(req, key):
    return str(STATE.get("dashboard_targets", {}).get(_login(req), {}).get(key, 0))


def _pending(req):
    return [a for a in _activities(req) if a.get("EVT_STAT_CD_s") not in OPEN_DONE]


@route("GET", "/api/pv/dashboard/alert-activities/count/")
def alert_activities_count(req):
    today, month = _now()[:10], _now()[:7]
    acts = _activities(req)
    return {
        "todays_pending_activities_count": str(sum((a.get("TODO_PLAN_START_DT_dt") or "")[:10] == today for a in _pending(req))),
        "total_pending_activities_count": str(len(_pending(req))),
        "mtd_activities_created_count": str(sum((a.get("TODO_PLAN_START_DT_dt") or "")[:7] == month for a in acts)),
        "total_alert_activity_created_count": str(len(acts)),
    }


@route("GET", "/api/pv/dashboard/bookings/")
def dashboard_bookings(req):
    return {"booking_yf_count_actual": str(len(_enquiries(req, "Yellow", "Booked"))),
            "booking_yf_count_target": _target(req, "booking_yf")}


@route("GET", "/api/pv/dashboard/green-form/count/")
def dashboard_gf_count(req):
    # counted as its list (Booking (MTD), form_stage gf_mtd) finds them: the booking stages, from the
    # green form on, with the green form dated this month
    month = datetime.date.today().isoformat()[:7]
    gf = [e for e in _enquiries(req, "Green Form", "Pink Form", "Yellow", "Allotted") if (e.get("X_STAGE1_DT_dt") or "")[:7] == month]
    return {"booking_gf_count_target": _target(req, "booking_gf"),
            "booking_gf_count_actual": str(len(gf))}


@route("GET", "/api/pv/dashboard/retail/")
def dashboard_retail(req):
    return {"retail_count_actual": str(len(_enquiries(req, "Retail", "Invoice"))),
            "retail_count_target": _target(req, "retail")}


@route("GET", "/api/pv/dashboard/missed-activities/")
def dashboard_missed(req):
    now = _now()
    return {"missed_followup_count": str(sum((a.get("TODO_PLAN_END_DT_dt") or "") < now for a in _pending(req)))}


@route("GET", "/api/pv/dashboard/today-activities/")
def dashboard_today(req):
    today = [a for a in _activities(req) if (a.get("TODO_PLAN_START_DT_dt") or "")[:10] == _now()[:10]]
    return {"today_activities_count_actual": str(sum(a.get("EVT_STAT_CD_s") in OPEN_DONE for a in today)),
            "today_activities_count_target": str(len(today))}


@route("GET", "/api/pv/dashboard/live-green-form/")
def dashboard_live_green(req):
    return {"live_green_form_count": str(len(_enquiries(req, "Green Form")))}


@route("GET", "/api/pv/dashboard/live-yellow-form/")
def dashboard_live_yellow(req):
    return {"live_yellow_form_count": str(len(_enquiries(req, "Yellow")))}


@route("POST", "/api/user-profile-detail/")
def user_profile(req):
    p = _user(req)
    keys = ("dsm_name", "user_login_s", "organization_name", "postn_pr_emp_cell_ph_num_s", "email_id", "region", "division_name")
    return {"data": [{k: p.get(k, "") for k in keys}] if p else []}


@route("POST", "/api/pv/performance/history/")
def performance_history(req):
    login = _user(req).get("user_login_s")
    years = [y for y in STATE.get("performance_history", []) if y.get("user_login_s") in (None, login)]
    return {"results": [{"financial_year": y["financial_year"], "month_data": y["month_data"]} for y in years]}


@route("POST", "/api/pv/performance/feedback/")
def performance_feedback(req):
    v = req.values()
    year_range = v.get("year_range") or ""
    kind = v.get("feedback_type") or "td_feedback"
    start = int(year_range.split("-")[0]) if year_range[:4].isdigit() else None
    months = {}  # (year, month) -> ratings of the test drive feedback given that month
    for f in STATE.get("td_feedback", []):
        year, month = int(f["td_done_date"][:4]), int(f["td_done_date"][5:7])
        in_year = start is None or (year == start and month >= 4) or (year == start + 1 and month <= 3)
        if f.get("feedback_type", "td_feedback") == kind and in_year:
            months.setdefault((year, month), []).append(float(f.get("average_rating") or 0))
    return {"results": [{"month": m, "year": y, "total_visit": len(r), "avg_rating": round(sum(r) / len(r), 2),
                         "feedback_type": kind} for (y, m), r in sorted(months.items())]}


@route("POST", "/api/pv/cng_calculator/states/")
def cng_states(req):
    return {"data": STATE.get("cng_states", [])}


@route("POST", "/api/pv/cng_calculator/ppl/list/")
def cng_products(req):
    return {"data": STATE.get("cng_products", [])}


@route("POST", "/api/pv/cng_calculator/calculate/")
def cng_calculate(req):
    v = req.values()
    state = next((s for s in STATE.get("cng_states", []) if str(s["id"]) == str(v.get("state_id"))), None)
    product = next((p for p in STATE.get("cng_products", []) if str(p["ppl_id"]) == str(v.get("ppl_id"))), None)
    if state is None or product is None:
        return 400, {"msg": "Unknown state or product", "detail": ""}
    try:
        monthly_km = float(v.get("monthly_running"))
        mileage = float(v.get("mileage"))
        fuel_price = float(v.get("fuel_price"))
        cng_price = float(v.get("cng_price"))
        cng_mileage = float(str(product["mileage"]).split()[0])
    except (TypeError, ValueError):
        return 400, {"msg": "Invalid input", "detail": ""}
    if mileage <= 0 or cng_mileage <= 0:
        return 400, {"msg": "Invalid mileage", "detail": ""}
    fuel_bill = monthly_km / mileage * fuel_price
    cng_bill = monthly_km / cng_mileage * cng_price
    monthly = fuel_bill - cng_bill
    return {"data": {
        "monthly_cng_bill": "%.2f" % cng_bill,
        "daily_saving": "%.2f" % (monthly / 30),
        "monthly_saving": "%.2f" % monthly,
        "yearly_saving": "%.2f" % (monthly * 12),
        "reference_city": state.get("reference_city"),
        "price_updated_at": state.get("price_updated_at", ""),
    }}


@route("POST", "/stub/home/")
def stand_in_control(req):
    """Not an app path: lets a test make the endpoints at the given paths ("fail": [path, ...]) answer
    HTTP 500 until it names others ("fail": []), as a backend that is down would."""
    failing = req.values().get("fail") or []
    for i, (method, pattern, handler) in enumerate(ROUTES):
        handler = getattr(handler, "working", handler)
        if any(pattern.match(path) for path in failing):
            def down(_req):
                return 500, {"msg": "Internal server error", "detail": "", "error_code": 500}
            down.working = handler
            handler = down
        ROUTES[i] = (method, pattern, handler)
    return {"success": True}
