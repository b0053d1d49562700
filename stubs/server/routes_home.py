"""The DSE home's endpoints: profile, performance history and TD feedback, CNG calculator.

Paths as the app's ProfileApi, PerformanceApi and CngCalculatorApi name them; answers come from
STATE (seed_home.json) and the request.
"""
from server import route, STATE


def _user(req):
    """The profile of the signed-in user (the first one when the token names none)."""
    profiles = STATE.get("profiles", [])
    token = (req.headers.get("Authorization") or req.headers.get("token") or "").replace("bearer ", "").replace("Bearer ", "")
    for p in profiles:
        if token and p.get("token") == token:
            return p
    return profiles[0] if profiles else {}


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
    results = []
    for f in STATE.get("td_feedback", []):
        in_year = start is None or (f["year"] == start and f["month"] >= 4) or (f["year"] == start + 1 and f["month"] <= 3)
        if f.get("feedback_type", "td_feedback") == kind and in_year:
            results.append(f)
    return {"results": results}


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
