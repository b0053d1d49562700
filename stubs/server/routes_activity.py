"""A DSE's activities (paths as the app's MissedActivityApi names them).

Keeps the activities it is given (STATE["activities"]) and answers searches from them.
"""
import datetime

from server import route, STATE


def _activities():
    return STATE.setdefault("activities", [])


@route("POST", "/api/pv/activity/search/")
def search_activities(req):
    v = req.values()
    start, end = v.get("start_date") or "", v.get("end_date") or ""
    found = [a for a in _activities()
             if (not v.get("activity_id") or a.get("ROW_ID") == v.get("activity_id"))
             and (not v.get("opty_id") or a.get("OPTY_ID_s") == v.get("opty_id"))
             and (not start or (a.get("TODO_PLAN_START_DT_dt") or "") >= start)
             and (not end or (a.get("TODO_PLAN_START_DT_dt") or "") <= end)]
    first = int(v.get("start_row") or 0)
    rows = int(v.get("number_of_row") or 10)
    return {"total": len(found), "details": found[first:first + rows]}


@route("POST", "/api/pv/activity/missed/search/")
def missed_activities(req):
    v = req.values()
    missed = [a for a in _activities() if a.get("EVT_STAT_CD_s") not in ("Done", "Completed")
              and (a.get("TODO_PLAN_END_DT_dt") or "") < datetime.datetime.utcnow().strftime("%Y-%m-%dT%H:%M:%SZ")]
    first, rows = int(v.get("offset") or 0), int(v.get("number_of_rows") or 10)
    return {"count": len(missed), "data": missed[first:first + rows]}


@route("POST", "/api/pv/activity/actions/")
def activity_actions(req):
    details = STATE.get("activity_actions", [])
    return {"total": len(details), "details": details}


@route("POST", "/api/pv/activity/create_update/")
def create_update_activity(req):
    v = req.json()
    activity_id = v.get("activity_id") or v.get("row_id")
    for a in _activities():
        if activity_id and a.get("ROW_ID") == activity_id:
            a.update(EVT_STAT_CD_s=v.get("status") or a.get("EVT_STAT_CD_s"),
                     COMMENTS_LONG_s=v.get("comments") or v.get("description") or a.get("COMMENTS_LONG_s"))
            return {"msg": "Activity updated successfully"}
    _activities().append(dict(ROW_ID="ACT-%d" % (len(_activities()) + 1), **{k: val for k, val in v.items() if isinstance(val, str)}))
    return {"msg": "Activity created successfully"}
