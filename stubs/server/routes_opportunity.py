"""Enquiries (opportunities) of a DSE: search, mark lost, actionables, check EDD, the vehicle
masters (PPL, fuel, PL, colour) and the recommended EDD list.

Keeps the enquiries it is given (STATE["enquiries"], rows shaped as the app's searchmodel Detail)
and answers searches, qualifications and updates from them. Paths named by the app's code are used
as they stand; the enquiry search, lost, actionables and qualify paths are the ones the app's
OptyLostRepository / LeadApiService give them.
"""
import datetime
import re

from server import route, STATE


def _enquiries():
    return STATE.setdefault("enquiries", [])


# seeded dates may be written relative to the day the stand-in starts: "{day+0}" is today
for _e in _enquiries():
    _e.update({k: re.sub(r"\{day([+-]\d+)\}", lambda m: (datetime.date.today() + datetime.timedelta(days=int(m.group(1)))).isoformat(), v)
               for k, v in _e.items() if k.endswith("_dt") and isinstance(v, str)})

# the month-to-date lists (form_stage) count an enquiry by the date of that stage, as the cards show it
_MTD_DATES = {"yf_mtd": "C2_dt", "gf_mtd": "X_STAGE1_DT_dt", "retail_mtd": "C3_dt"}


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


def _login(emp):
    """The login name of a user named by login or employee row id."""
    for name, u in STATE.get("auth_users", {}).items():
        if emp in (name, u.get("employee", {}).get("emp_row_id")):
            return name
    return emp


# list views named by the screens (view_type): dashboard activity tiles and the live forms
_VIEW_STAGES = {"Live Green Form": "Green", "Live Yellow Form": "Yellow"}


def _in_view(e, view):
    if view in _VIEW_STAGES:
        return _VIEW_STAGES[view] in (e.get("STAGE_NAME_s") or "")
    if "activit" not in view:
        return True
    now = datetime.datetime.utcnow().strftime("%Y-%m-%d")
    acts = [a for a in STATE.get("activities", []) if a.get("OPTY_ID_s") == e.get("ROW_ID")]
    if "pending" in view:
        acts = [a for a in acts if a.get("EVT_STAT_CD_s") not in ("Done", "Completed")]
    if "todays" in view:
        acts = [a for a in acts if (a.get("TODO_PLAN_START_DT_dt") or "")[:10] == now]
    if "mtd" in view:
        acts = [a for a in acts if (a.get("TODO_PLAN_START_DT_dt") or "")[:7] == now[:7]]
    return bool(acts)


@route("POST", "/api/pv/opty/search/")
def search_enquiries(req):
    v = req.values()
    stages = [s for s in (v.get("sales_stage_name") or []) if s]
    start, end = _day(v.get("from_date") or ""), _day(v.get("to_date") or "")
    login = _login(v.get("PRIMARY_EMPLOYEE_ID") or "")
    found = []
    for e in _enquiries():
        created = _day(e.get(_MTD_DATES.get(v.get("form_stage"), "CREATED_dt")) or "")
        if v.get("form_stage") in _MTD_DATES and created is None:
            continue
        if v.get("PRIMARY_EMPLOYEE_ID") and e.get("PRIMARY_EMPLOYEE_ID") not in (None, v["PRIMARY_EMPLOYEE_ID"], login):
            continue
        if not _in_view(e, v.get("view_type") or ""):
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
    e.update({"STAGE_NAME_s": "07 Closed Lost", "REASON_WON_LOST_CD_s": v.get("reason_to_lost"),
              "LOST_TO_BRAND_s": v.get("lost_to_brand"), "LOST_TO_SUB_BRAND_s": v.get("lost_to_sub_brand"),
              "CLOSE_SUMMARY_s": v.get("close_summary"), "POSTPONED_DATE_s": v.get("postponed_date")})
    return {"id": e["ROW_ID"], "msg": "Enquiry %s marked as lost" % e["ROW_ID"]}


@route("POST", "/api/pv/actionables/summary/")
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


@route("POST", "/api/pv/actionables/update/")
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


@route("POST", "/api/pv/get/lead_category/list/")
def lead_categories(req):
    return {"data": list(STATE.get("lead_categories", []))}


@route("POST", "/api/pv/waybeo/click-to-call/")
def click_to_call(req):
    """Masked calling: the number to dial reaches the customer through the call bridge."""
    v = req.values()
    if not v.get("customerNumber"):
        return 400, {"msg": "Customer number is missing", "detail": "", "error_code": 803}
    return {"status": "success", "number": "1800" + str(v["customerNumber"])[-6:]}


@route("POST", "/api/pv/order/details/")
def order_details(req):
    e = _find(req.values().get("opty_id"))
    if e is None:
        return 400, {"msg": "Invalid enquiry id", "detail": "Invalid enquiry id"}
    return {"msg": "Order %s" % (e.get("edd") or {}).get("so_number", "")}


@route("POST", "/api/pv/order/update/fin-stage/")
def fin_stage(req):
    e = _find(req.values().get("opty_id"))
    if e is None:
        return 400, {"msg": "Invalid enquiry id", "detail": "Invalid enquiry id"}
    e["FIN_STAGE_s"] = "Updated"
    return {"msg": "Finance stage updated"}


# ---- new non-company vehicle of the qualify screens: LOB, PPL, PL ----

@route("POST", "/api/pv/ntml/lob/list/")
def ntml_lobs(req):
    lobs = sorted({c["lob"] for c in _vehicles()})
    return {"lob_list": [{"lob_id": str(i + 1), "lob_name": n} for i, n in enumerate(lobs)]}


@route("POST", "/api/pv/ntml/ppl/list/")
def ntml_ppls(req):
    lob = req.values().get("lob_name")
    ppls = sorted({(c["ppl_id"], c["ppl"]) for c in _vehicles() if c["lob"] == lob})
    return {"ppl_list": [{"ppl_id": i, "ppl_name": n} for i, n in ppls]}


@route("POST", "/api/pv/ntml/pl/list/")
def ntml_pls(req):
    v = req.values()
    pls = [c for c in _vehicles() if c["ppl"] == v.get("ppl_name") and (not v.get("lob_name") or c["lob"] == v["lob_name"])]
    return {"pl_list": [{"pl_id": c["vc_number"], "pl_name": c["pl"]} for c in pls]}


# ---- quotation: created from the enquiry's vehicle, then fetched ----

def _quote(e):
    car = next((c for c in _vehicles() if c["pl"] == e.get("PL_NAME_s")), {})
    dealer = STATE.get("dealer", {})
    state = {"code": e.get("STATE_CODE_s", ""), "state": e.get("STATE_s", "")}
    place = {"city": e.get("CITY_s", ""), "country": "India", "district": e.get("DISTRICT_s", ""), "state": state,
             "taluka": e.get("TALUKA_s", ""), "zipcode": e.get("PINCODE_s", "")}
    q = e["quote"]
    return {"quote_num": q["quote_num"], "quote_type": "Individual", "created": q["created"],  # QuotationDetailFragment binds "Individual" or "Quotation"
            "acc_name": e.get("ACC_NAME_s", ""), "acc_main_contact_num": e.get("PR_CONTACT_CELL_PH_NUM_s", ""),
            "account_address": dict(place, acc_street_address1=e.get("ADDRESS_s", ""), acc_street_address2=""),
            "contact_full_name": "%s %s" % (e.get("PR_CONTACT_FST_NAME_s", ""), e.get("PR_CONTACT_LAST_NAME_s", "")),
            "address": dict(place, street_address1=e.get("ADDRESS_s", ""), street_address2=""),
            "home_ph_number": "", "work_ph_number": "", "cell_number": e.get("PR_CONTACT_CELL_PH_NUM_s", ""),
            "customer_gst_in": "", "delivery_location": dealer.get("pay_at", ""),
            "TM_financier": e.get("FINANCIER_s", ""), "TM_dealer_GST": dealer.get("gst", ""),
            "TM_display_name": dealer.get("display_name", ""), "TM_pay_at": dealer.get("pay_at", ""),
            "TM_Jurisdiction_City": dealer.get("jurisdiction_city", ""),
            "tm_Product_Description": e.get("PL_NAME_s", ""), "tm_Org_Term_Condition": dealer.get("org_terms", ""),
            "QTY": q["quantity"], "prod_type": "", "price_type": "One-Time", "unit_price": "",
            "adjusted_List_Price": car.get("price", "0"), "discount_percent": "", "discount_amount": "",
            "rollup_Amount": "0", "speed_gov": "0", "tax_category": "GST"}


@route("POST", "/api/pv/quote/create/")
def create_quote(req):
    v = req.values()
    e = _find(v.get("opty_id"))
    if e is None:
        return 400, {"msg": "Invalid enquiry id", "detail": "Invalid enquiry id"}
    number = "QT%05d" % (len([x for x in _enquiries() if x.get("quote")]) + 1)
    e["quote"] = {"quote_num": number, "quantity": v.get("quantity") or "1",
                  "created": datetime.datetime.utcnow().strftime("%Y-%m-%dT%H:%M:%SZ")}
    return {"id": number, "msg": "Quote %s created" % number}


@route("POST", "/api/pv/quote/get/")
def get_quote(req):
    e = _find(req.values().get("opty_id"))
    if e is None or not e.get("quote"):
        return 400, {"msg": "No quote for this enquiry", "detail": "No quote for this enquiry", "error_code": 203}
    return _quote(e)


# ---- qualify (green form): vehicle categories, makes, exchange vehicle search, new vehicle ----

@route("POST", "/api/pv/opty/qualify/vehicle-category/")
def vehicle_categories(req):
    return {"data": [{"VAL_s": c} for c in STATE.get("vehicle_categories", [])]}


@route("POST", "/api/pv/opty/qualify/vehicle-makes/")
def vehicle_makes(req):
    category = req.values().get("tm_vehicle_category")
    return {"docs": [{"PPL": m["PPL"], "PPL_ID": m["PPL_ID"], "PL": None, "PL_ID_s": None}
                     for m in STATE.get("makes", []) if not category or m["category"] == category]}


@route("POST", "/api/pv/opty/qualify/division-check/")
def division_check(req):
    allowed = STATE.get("dealer_divisions", {}).get(req.values().get("dealer_code"), True)
    return {"error_code": 0 if allowed else 321, "tma_flag": bool(allowed),
            "msg": "" if allowed else "Exchange is not enabled for this dealer"}


@route("POST", "/api/pv/opty/qualify/search-vehicle/")
def search_vehicle(req):
    v = req.values()
    reg, chassis = (v.get("registration_num") or "").upper(), (v.get("chassis_number") or "").upper()
    found = [x for x in STATE.setdefault("exchange_vehicles", [])
             if (not reg or x.get("REGISTRATION_NUM_s", "").upper() == reg)
             and (not chassis or x.get("CHASSIS_NUM_s", "").upper().endswith(chassis))
             and (reg or chassis)]
    offset, size = int(v.get("offset") or 0), int(v.get("size") or 10)
    return {"response": found[offset:offset + size], "total": len(found)}


@route("POST", "/api/pv/opty/qualify/create-ntml-vehicle/")
def create_ntml_vehicle(req):
    v = req.values()
    vehicles = STATE.setdefault("exchange_vehicles", [])
    if not (v.get("registration_number") or v.get("chassis_number")):
        return 400, {"msg": "Enter the registration or chassis number", "detail": ""}
    asset = "AST-%04d" % (len(vehicles) + 1)
    vehicles.append({"ROW_ID": asset, "REGISTRATION_NUM_s": v.get("registration_number") or "",
                     "CHASSIS_NUM_s": v.get("chassis_number") or "", "PPL_s": v.get("ppl"), "PL_s": v.get("pl"),
                     "LOB_s": v.get("lob"), "CHA_STAT_s": "Active", "vehicle_type": "NTML"})
    return {"asset_number": asset, "asset_id": asset, "msg": "Vehicle created"}


@route("POST", "/api/pv/opty/qualify/")
def qualify(req):
    v = req.values()
    e = _find(v.get("opty_id"))
    if e is None:
        return 400, {"msg": "Invalid enquiry id", "detail": "Invalid enquiry id", "error_code": 322}
    if not (v.get("contact_id") or e.get("PR_CON_ID_s")):
        return 400, {"msg": "Add a contact before qualifying", "detail": "Add a contact before qualifying", "error_code": 321}
    booked = v.get("sales_stage") == "yf"  # "gf" qualifies to a green form; "yf" updates a booked (yellow form) enquiry in its stage
    if not booked:
        e["STAGE_NAME_s"] = "02 Open Green Form"
    # the fields as searchmodel Detail names them
    e.update({"CUST_TYPE_CD_s": v.get("customer_type"), "CUST_CATAGORY_s": v.get("customer_category"),
              "X_VEH_APP_s": v.get("application"), "FINANCE_REQUIRED_s": v.get("finance_required"),
              "FINANCIER_ID_s": v.get("financier_id"), "FINANCIER_NAME_s": v.get("financier_name"),
              "EXCHANGE_VEHICLE_s": v.get("exchange_vehicle")})
    # QualifyCallback takes only 201 as success
    return 201, {"id": e["ROW_ID"], "msg": "Enquiry %s %s" % (e["ROW_ID"], "updated" if booked else "qualified")}


@route("POST", "/api/pv/opty/qualify/vehicle-models/")
def vehicle_models(req):
    """The models (PLs) of one make; body data.api.pl.PLRequest {"ppl": ...}."""
    ppl = req.values().get("ppl")
    return {"docs": [{"PPL": m["PPL"], "PPL_ID": m["PPL_ID"], "PL": x["PL"], "PL_ID_s": x["PL_ID_s"]}
                     for m in STATE.get("makes", []) if m["PPL"] == ppl for x in m["models"]]}


# ---- masters and submits of the create / update enquiry screens (LeadApiService) ----

def _named(key):
    return [{"NAME_s": n, "ROW_ID": "%s-%d" % (key.upper(), i + 1), "VAL_s": n, "iseditable": "Y", "display_flag": "Y"}
            for i, n in enumerate(STATE.get(key, []))]


@route("POST", "/api/pv/opty/brand-types/")
def brand_types(req):
    return {"docs": _named("brand_types")}


@route("POST", "/api/pv/opty/referral-types/")
def referral_types(req):
    return {"docs": _named("referral_types")}


@route("POST", "/api/pv/opty/soc-cards/")
def soc_cards(req):
    return {"docs": _named("soc_cards")}


@route("POST", "/api/pv/opty/lost-to-brands/")
def lost_to_brands(req):
    return {"docs": [{"NAME_s": b, "ROW_ID": "BR-%d" % (i + 1), "VAL_s": b}
                     for i, b in enumerate(sorted(STATE.get("lost_brands", {})))]}


@route("POST", "/api/pv/opty/lost-reasons/")
def lost_reasons(req):
    return {"docs": [{"NAME_s": r, "ROW_ID": "LR-%d" % (i + 1), "VAL_s": r} for i, r in enumerate(STATE.get("lost_reasons", []))]}


@route("POST", "/api/pv/opty/sub-brands/")
def sub_brands(req):
    brand = req.values().get("brand")
    return {"docs": [{"BRAND_s": brand, "ROW_ID": "SB-%d" % (i + 1), "SUB_BRAND_s": s}
                     for i, s in enumerate(STATE.get("lost_brands", {}).get(brand, []))]}


@route("POST", "/api/pv/opty/purchase-dates/")
def purchase_dates(req):
    today = datetime.date.today()
    return {"docs": [{"DaysRange": r, "DateToBe": (today + datetime.timedelta(days=d)).strftime("%d/%m/%Y")}
                     for r, d in STATE.get("purchase_ranges", [])]}


@route("POST", "/api/pv/lob/list/")
def lobs(req):
    return {"data": [{"LOB_s": n, "RANK_s": str(i + 1)} for i, n in enumerate(sorted({c["lob"] for c in _vehicles()}))]}


@route("POST", "/api/pv/opty/pl/list/")
def opty_pl_list(req):
    ppl = req.values().get("ppl")
    return {"pl_list": [{"pl_id": c["vc_number"], "pl_name": c["pl"]} for c in _vehicles() if c["ppl"] == ppl]}


@route("POST", "/api/pv/campaign/submit/")
def campaigns(req):
    dealer = req.values().get("dealer_code")
    return {"campaigns": [{"campaign_code": c["code"], "campaign_id": c["id"], "campaign_name": c["name"]}
                          for c in STATE.get("campaigns", []) if c.get("dealer_code") in (None, dealer)]}


def _vehicle_of(vc):
    vc = vc or {}
    return next((c for c in _vehicles() if c.get("vc_number") == vc.get("vc_number") or c["pl"] == vc.get("pl")), {})


@route("POST", "/api/pv/opty/create/")
def create_enquiry(req):
    v = req.values()
    contact, account, vc = v.get("contact") or {}, v.get("account") or {}, v.get("vc_data") or {}
    if not (contact.get("contact_id") or contact.get("mobile_number")):
        return 400, {"msg": "Please add a contact", "detail": "Please add a contact"}
    if not (vc.get("ppl") or vc.get("pl")):
        return 400, {"msg": "Please select PPL", "detail": "Please select PPL"}
    import routes_auth
    car = _vehicle_of(vc)
    number = "OPTY-%04d" % (len(_enquiries()) + 1)
    _enquiries().append({
        "ROW_ID": number, "PR_CON_ID_s": contact.get("contact_id") or "CON-%s" % number[5:],
        "PR_CONTACT_FST_NAME_s": contact.get("first_name") or "", "PR_CONTACT_LAST_NAME_s": contact.get("last_name") or "",
        "PR_CONTACT_CELL_PH_NUM_s": contact.get("mobile_number") or "", "PR_CONTACT_EMAIL_ADDR_s": contact.get("email") or "",
        "ACC_ID_s": account.get("account_id") or "", "STAGE_NAME_s": "01 Open Enquiry",
        "LOB_NAME_s": vc.get("lob") or car.get("lob", ""), "PPL_NAME_s": vc.get("ppl") or car.get("ppl", ""),
        "PL_NAME_s": vc.get("pl") or car.get("pl", ""), "VC_NUM_s": vc.get("vc_number") or car.get("vc_number", ""),
        "CHANNEL_TYPE_CD_s": v.get("source_of_contact") or "", "LEAD_CLASSIFICATION_s": v.get("customer_type") or "",
        "CREATED_dt": datetime.datetime.utcnow().strftime("%Y-%m-%dT%H:%M:%SZ"),
        "PRIMARY_EMPLOYEE_ID": routes_auth.user_of(req) or None, "waybeo_flag": False})
    return 201, {"id": number, "msg": "Enquiry %s created" % number}  # CreateOptyCallback: 201 Created


@route("POST", "/api/pv/opty/update/")
def update_enquiry(req):
    v = req.values()
    e = _find(v.get("opty_id"))
    if e is None:
        return 400, {"msg": "Invalid enquiry id", "detail": "Invalid enquiry id"}
    vc = v.get("vc_data") or {}
    for key, field in (("ppl", "PPL_NAME_s"), ("pl", "PL_NAME_s"), ("lob", "LOB_NAME_s"), ("vc_number", "VC_NUM_s")):
        if vc.get(key):
            e[field] = vc[key]
    for key, field in (("first_name", "PR_CONTACT_FST_NAME_s"), ("last_name", "PR_CONTACT_LAST_NAME_s"),
                       ("source_of_contact", "CHANNEL_TYPE_CD_s"), ("customer_type", "LEAD_CLASSIFICATION_s")):
        if v.get(key):
            e[field] = v[key]
    return {"id": e["ROW_ID"], "msg": "Enquiry %s updated" % e["ROW_ID"]}
