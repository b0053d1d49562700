"""Enquiries (opportunities) of a DSE: search, mark lost, actionables, check EDD, the vehicle
masters (PPL, fuel, PL, colour) and the recommended EDD list.

Keeps the enquiries it is given (STATE["enquiries"], rows shaped as the app's searchmodel Detail)
and answers searches, qualifications and updates from them. Paths named by the app's code are used
as they stand; the enquiry search, lost, actionables and qualify paths are the ones the app's
OptyLostRepository / LeadApiService give them.
"""
import datetime

from server import route, STATE


def _enquiries():
    return STATE.setdefault("enquiries", [])


def _find(opty_id):
    for e in _enquiries():
        if e.get("ROW_ID") == opty_id:
            return e
    return None


def _has(value, wanted):
    return not wanted or str(wanted).lower() in str(value or "").lower()


def _day(text):
    for fmt in ("%Y-%m-%dT%H:%M:%SZ", "%d/%m/%Y", "%Y-%m-%d", "%m/%d/%Y"):
        try:
            return datetime.datetime.strptime(text[:len(datetime.datetime.now().strftime(fmt))], fmt)
        except (TypeError, ValueError):
            continue
    return None


@route("POST", "/api/pv/opty/search/")
def search_enquiries(req):
    v = req.values()
    stages = [s for s in (v.get("sales_stage_name") or []) if s]
    start, end = _day(v.get("from_date") or ""), _day(v.get("to_date") or "")
    found = []
    for e in _enquiries():
        created = _day(e.get("CREATED_dt") or "")
        if v.get("PRIMARY_EMPLOYEE_ID") and e.get("PRIMARY_EMPLOYEE_ID") not in (None, v["PRIMARY_EMPLOYEE_ID"]):
            continue
        if stages and e.get("STAGE_NAME_s") not in stages:
            continue
        if v.get("opty_id") and e.get("ROW_ID") != v["opty_id"]:
            continue
        if v.get("phone_number") and e.get("PR_CONTACT_CELL_PH_NUM_s") != v["phone_number"]:
            continue
        if v.get("contact_id") and e.get("PR_CON_ID_s") != v["contact_id"]:
            continue
        if v.get("account_id") and e.get("ACC_ID_s") != v["account_id"]:
            continue
        if not (_has(e.get("PR_CONTACT_FST_NAME_s"), v.get("contact_first_name"))
                and _has(e.get("PR_CONTACT_LAST_NAME_s"), v.get("contact_last_name"))
                and _has(e.get("LOB_NAME_s"), v.get("lob")) and _has(e.get("PL_NAME_s"), v.get("pl"))
                and _has(e.get("PPL_NAME_s"), v.get("ppl"))
                and _has(e.get("LEAD_CLASSIFICATION_s"), v.get("lead_classification"))
                and _has(e.get("LEAD_CATEGORY_s"), v.get("lead_category"))):
            continue
        if created and start and end and not (start <= created <= end + datetime.timedelta(days=1)):
            continue
        found.append(e)
    offset = int(v.get("offset") or 0)
    size = int(v.get("size") or 20)
    return {"total": len(found), "details": found[offset:offset + size]}


@route("POST", "/api/pv/opty/lost/")
def mark_lost(req):
    v = req.values()
    e = _find(v.get("opty_id"))
    if e is None:
        return 400, {"msg": "Enquiry not found", "detail": "Enquiry not found", "error_code": 321}
    if not v.get("reason_to_lost"):
        return 400, {"msg": "Please select a reason", "detail": "Please select a reason"}
    if v.get("reason_to_lost") == "Postponed" and not v.get("postponed_date"):
        return 400, {"msg": "Please select postpone date", "detail": "Please select postpone date"}
    e.update({"STAGE_NAME_s": "Lost", "REASON_WON_LOST_CD_s": v.get("reason_to_lost"),
              "LOST_TO_BRAND_s": v.get("lost_to_brand"), "LOST_TO_SUB_BRAND_s": v.get("lost_to_sub_brand"),
              "CLOSE_SUMMARY_s": v.get("close_summary"), "POSTPONED_DATE_s": v.get("postponed_date")})
    return {"id": e["ROW_ID"], "msg": "Enquiry %s marked as lost" % e["ROW_ID"]}


@route("POST", "/api/pv/opty/actionables/summary/")
def actionables_summary(req):
    e = _find(req.values().get("opty_id"))
    if e is None:
        return {"opty_id": ""}
    a = e.setdefault("actionables", {})
    answer = {"opty_id": e["ROW_ID"], "summary": a.get("summary", ""),
              "final_opty_status": a.get("final_opty_status", "True")}
    for n in range(1, 6):
        answer["actionable_%d" % n] = a.get("actionable_%d" % n, "")
        for key in ("actionable_%d_check", "act_%d_submit_status", "act_%d_remarks", "act_%d_updated_date"):
            answer[key % n] = a.get(key % n, "")
    return answer


@route("POST", "/api/pv/opty/actionables/update/")
def actionables_update(req):
    v = req.values()
    e = _find(v.get("opty_id"))
    if e is None:
        return 400, {"msg": "Enquiry not found", "detail": "Enquiry not found"}
    a = e.setdefault("actionables", {})
    today = datetime.date.today().strftime("%d/%m/%Y")
    for n in range(1, 6):
        if not a.get("actionable_%d" % n) or a.get("act_%d_submit_status" % n) == "True":
            continue
        a["actionable_%d_check" % n] = v.get("actionable_%d_check" % n) or ""
        a["act_%d_remarks" % n] = v.get("act_%d_remarks" % n) or ""
        if v.get("actionable_%d_check" % n) in ("True", "False"):
            a["act_%d_submit_status" % n] = "True"
            a["act_%d_updated_date" % n] = today
    return {"message": "Actionables updated successfully"}


@route("POST", "/api/get/pv/opty/check_edddates_opty/v2/")
def check_edd(req):
    v = req.values()
    e = _find(v.get("opty_id"))
    if e is None:
        return 400, {"msg": "Invalid enquiry id", "detail": "Invalid enquiry id"}
    edd = e.get("edd") or {}
    orders = [o for o in edd.get("purchase_orders", []) if not v.get("uq_id") or o.get("uq_id") == v["uq_id"]]
    return {"data": dict(edd, purchase_orders=orders)}


def _vehicles():
    return STATE.setdefault("vehicles", [])


@route("POST", "/api/get/ppl_images/")
def ppl_images(req):
    seen, docs = set(), []
    for c in _vehicles():
        if c["ppl"] not in seen:
            seen.add(c["ppl"])
            docs.append({"ppl": c["ppl"], "lob": c.get("lob"), "url": "", "ROWID": c.get("ppl_id"), "PPLIDS": c.get("ppl_id")})
    return {"docs": docs}


@route("POST", "/api/pv/get/ppl/list/")
def ppl_list(req):
    return {"data": sorted({c["ppl"] for c in _vehicles()})}


@route("POST", "/api/pv/get/ppl/fuel/list/")
def fuel_list(req):
    ppl = req.values().get("ppl")
    return {"data": sorted({c["fuel"] for c in _vehicles() if c["ppl"] == ppl})}


@route("POST", "/api/pv/get/pl/list/")
def pl_list(req):
    v = req.values()
    return {"data": sorted({c["pl"] for c in _vehicles() if c["ppl"] == v.get("ppl") and c["fuel"] == v.get("fuel")})}


@route("POST", "/api/pv/get/ppl/color/list/")
def color_list(req):
    v = req.values()
    return {"data": sorted({col for c in _vehicles() if c["ppl"] == v.get("ppl") and c["fuel"] == v.get("fuel")
                            and c["pl"] == v.get("pl") for col in c.get("colors", [])})}


@route("POST", "/api/get/pv/recommended/expected-delivery-date/")
def recommended_edd(req):
    v = req.values()
    rows = []
    for c in _vehicles():
        if (c["ppl"], c["fuel"]) != (v.get("ppl"), v.get("fuel_type")) or (v.get("pl") and c["pl"] != v["pl"]):
            continue
        if v.get("color") and v["color"] not in c.get("colors", []):
            continue
        rows.append(dict(c.get("redd", {}), vc_number=c.get("vc_number"), pl=c["pl"]))
    start = int(v.get("start_row") or 0)
    count = int(v.get("number_of_row") or 10)
    return {"data": rows[start:start + count], "total": len(rows)}
