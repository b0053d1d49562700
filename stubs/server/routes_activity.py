"""A DSE's activities (paths as the app's MissedActivityApi names them).

Keeps the activities it is given (STATE["activities"]) and answers searches from them. Seeded
dates are written relative to the day the stand-in starts: "{day+0}" is today, "{day-1}" yesterday.
"""
import datetime
import re

from server import route, STATE


def _dated(value):
    return re.sub(r"\{day([+-]\d+)\}",
                  lambda m: (datetime.date.today() + datetime.timedelta(days=int(m.group(1)))).isoformat(), value)


def _activities():
    return STATE.setdefault("activities", [])


for _a in _activities() + STATE.get("td_activities", []):
    _a.update({k: _dated(v) for k, v in _a.items() if k.endswith("_dt") and isinstance(v, str)})


@route("POST", "/api/pv/activity/search/")
def search_activities(req):
    v = req.values()
    start, end = v.get("start_date") or "", v.get("end_date") or ""
    found = [a for a in _activities()
             if (not v.get("activity_id") or a.get("ROW_ID") == v.get("activity_id"))
             and (not v.get("opty_id") or a.get("OPTY_ID_s") == v.get("opty_id"))
             and (not v.get("activity_type") or a.get("TODO_CD_s") == v.get("activity_type"))
             and (not v.get("activity_status") or a.get("EVT_STAT_CD_s") == v.get("activity_status"))
             and (not start or (a.get("TODO_PLAN_START_DT_dt") or "") >= start)
             and (not end or (a.get("TODO_PLAN_START_DT_dt") or "") <= end)]
    first = int(v.get("start_row") or 0)
    rows = int(v.get("number_of_row") or 10)
    return {"total": len(found), "details": found[first:first + rows]}


@route("POST", "/api/pv/activity/missed/search/")
def missed_activities(req):
    v = req.values()
    missed = sorted((a for a in _activities() if a.get("EVT_STAT_CD_s") not in ("Done", "Completed")
                     and (a.get("TODO_PLAN_END_DT_dt") or "") < datetime.datetime.utcnow().strftime("%Y-%m-%dT%H:%M:%SZ")),
                    key=lambda a: a.get("TODO_PLAN_END_DT_dt") or "")
    first, rows = int(v.get("offset") or 0), int(v.get("number_of_rows") or 10)
    return {"count": len(missed), "data": missed[first:first + rows]}


@route("POST", "/api/pv/activity/actions/")
def activity_actions(req):
    details = STATE.get("activity_actions", [])
    return {"total": len(details), "details": details}


@route("POST", "/api/pv/activity/create_update/")
def create_update_activity(req):
    v = req.json()
    found = next((a for a in _activities() if v.get("activity_id") and a.get("ROW_ID") == v.get("activity_id")), None)
    created = found is None and not v.get("activity_id") and v.get("opty_id")
    if created:
        # no activity id: a new activity (a test drive from the enquiry's activity log) for that enquiry
        enquiry = next((e for e in STATE.get("enquiries", []) if e.get("OPTY_ID_s") == v["opty_id"]), {})
        found = dict(enquiry, ROW_ID="ACT-%d" % (len(_activities()) + 1), OPTY_ID_s=v["opty_id"], actions=[],
                     TODO_CD_s=v.get("activity_type") or "Follow-Up", TODO_CD_so=v.get("activity_type") or "Follow-Up",
                     EVT_STAT_CD_s="Open", COMMENTS_LONG_s="", ACTIVITY_MODE_s="")
        _activities().append(found)
    if found is None:
        return 400, {"msg": "Activity not found", "detail": "", "error_code": 400}
    if found.get("EVT_STAT_CD_s") == "Done":
        return 400, {"msg": "This activity is already done and can't be updated", "detail": "", "error_code": 321}
    found.update(EVT_STAT_CD_s=v.get("activity_status") or found.get("EVT_STAT_CD_s"),
                 COMMENTS_LONG_s=v.get("comments") or found.get("COMMENTS_LONG_s"),
                 ACTIVITY_MODE_s=v.get("mode") or found.get("ACTIVITY_MODE_s"),
                 PURCHASE_BY_dt=v.get("purchased_by") or found.get("PURCHASE_BY_dt"),
                 actions=[{"activity_action": c.get("name"), "id": c.get("row_id")} for c in v.get("activity_actions") or []])
    if v.get("next_planned_date"):  # sent as MM/dd/yyyy HH:mm:ss
        when = datetime.datetime.strptime(v["next_planned_date"], "%m/%d/%Y %H:%M:%S").strftime("%Y-%m-%dT%H:%M:%SZ")
        if created:  # the new activity is planned for that date
            found.update(TODO_PLAN_START_DT_dt=when, TODO_PLAN_END_DT_dt=when)
        else:
            nxt = dict(found, ROW_ID="ACT-%d" % (len(_activities()) + 1), EVT_STAT_CD_s="Open", COMMENTS_LONG_s="", actions=[],
                       TODO_PLAN_START_DT_dt=when, TODO_PLAN_END_DT_dt=when)
            _activities().append(nxt)
    return {"msg": "Activity updated successfully"}
