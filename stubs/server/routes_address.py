"""Address masters and address searches (paths as TalukaApi, ContactApi and PvLeadApi2 name them).

STATE["address_master"] holds one row per place: state_code, state, district, taluka (the
city/tehsil), city (the town/village/locality), pincode and pincode_mandatory (the taluka's flag).
"""
from server import route, STATE


def _rows():
    return STATE.setdefault("address_master", [])


def _state_name(value):
    """A state as the requests send it: a name, a code, or an object {code, name|state}."""
    if isinstance(value, dict):
        return value.get("name") or value.get("state") or value.get("code") or ""
    return value or ""


def _is(row, key, wanted):
    if not wanted:
        return True
    if key == "state":
        return wanted.lower() in (row["state"].lower(), row["state_code"].lower())
    return row[key].lower() == str(wanted).lower()


def _has(row, key, text):
    return not text or str(text).lower() in row[key].lower()


def _in_area(row, v):
    return _is(row, "state", _state_name(v.get("state"))) and _is(row, "district", v.get("district"))


def _distinct(items):
    seen, out = set(), []
    for item in items:
        if item not in seen:
            seen.add(item)
            out.append(item)
    return out


def _int(value, default):
    try:
        return int(value)
    except (TypeError, ValueError):
        return default


def _location(row):
    return {"taluka_name": row["taluka"], "city_name": row["city"], "district_name": row["district"],
            "state": {"code": row["state_code"], "name": row["state"]}}


def _distinct_locations(rows):
    out = []
    for r in rows:
        item = _location(r)
        if item not in out:
            out.append(item)
    return out


@route("POST", "/api/states/")
def states(req):
    return [{"code": c, "name": n} for c, n in _distinct((r["state_code"], r["state"]) for r in _rows())]


@route("POST", "/api/districts/")
def districts(req):
    v = req.values()
    return _distinct(r["district"] for r in _rows() if _in_area(r, {"state": v.get("state")}))


@route("POST", "/api/cities/")
def cities(req):
    v = req.values()
    return _distinct(r["city"] for r in _rows() if _in_area(r, v))


@route("POST", "/api/get/taluka/list/")
def talukas(req):
    v = req.values()
    found = [r for r in _rows() if _in_area(r, v) and _is(r, "city", v.get("city"))]
    names = _distinct(r["taluka"] for r in found)
    return [{"taluka_name": t, "flag": next(r["pincode_mandatory"] for r in found if r["taluka"] == t),
             "pin_code": next(r["pincode"] for r in found if r["taluka"] == t)} for t in names]


@route("POST", "/api/get/pincode/list/")
def pincodes(req):
    v = req.values()
    text = v.get("search_pincode", v.get("pincode")) or ""
    found = sorted(_distinct(r["pincode"] for r in _rows() if _in_area(r, v) and r["pincode"].startswith(str(text))))
    offset, size = _int(v.get("offset"), 0), _int(v.get("size", v.get("limit")), 20)
    return {"data": found[offset:offset + size], "total_count": len(found)}


@route("POST", "/api/get/location/")
def location_by_taluka(req):
    text = req.values().get("taluka") or ""
    return _distinct_locations(r for r in _rows() if _has(r, "taluka", text))


def _search(v, key_fields):
    """Rows in the request's state and district matching its search_by field (city or taluka)."""
    by = (v.get("search_by") or "").lower()
    return [r for r in _rows() if _in_area(r, v) and all(_is(r, k, v.get(k)) for k in key_fields)
            and (by not in ("city", "taluka") or _has(r, by, v.get(by)))]


def _paged(found, v):
    start, count = _int(v.get("start_row"), 0), _int(v.get("number_of_row"), 20)
    return found[start:start + count]


@route("POST", "/api/pv/get/address-by-pincode/")
def address_by_pincode(req):
    v = req.values()
    found = _search(v, ["pincode"])
    details = [{"id": str(_rows().index(r) + 1), "country": "India", "district": r["district"], "city": r["city"],
                "taluka": r["taluka"], "pincode": r["pincode"],
                "state": {"code": r["state_code"], "name": r["state"], "state": r["state"]}} for r in found]
    return {"total": len(details), "details": _paged(details, v)}


@route("POST", "/api/pv/get/address-by-locality/")
def address_by_locality(req):
    v = req.values()
    found = [{"city": r["city"], "taluka": r["taluka"], "pincode": r["pincode"]} for r in _search(v, [])]
    return {"total": len(found), "details": _paged(found, v)}
