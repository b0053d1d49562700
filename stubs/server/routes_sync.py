"""Master data sync (SyncApi): the master call lists every master table with its version and the
URL it is fetched from; each table URL answers {"docs": [...]} and the financier URL the financier
file. Masters and versions come from seed_sync.json (STATE["sync_masters"])."""
from server import route, STATE


def _base(req):
    return "http://" + req.headers.get("Host", "127.0.0.1")


@route("POST", "/api/get/master/")
def master(req):
    financier = int(req.values().get("financier") or 0)
    base = _base(req)
    tables = []
    for name, table in STATE["sync_masters"].items():
        url = base + "/api/sync/table/" + name + "/"
        tables.append({"name": name, "url": url, "version": table["version"],
                       "financier_json_url": base + "/api/sync/file/" + name + ".json" if "file" in table else ""})
    # The app compares the table versions itself; of its versions only the financier one is sent,
    # so the answer asks for a sync unless there is no table at all or only an older financier.
    newer = [t for t in tables if t["name"] != "financier" or t["version"] > financier]
    return {"status": "sync_required" if newer else "up_to_date", "tables": tables}


@route("GET", "/api/sync/table/{name}/")
def table(req):
    master_table = STATE["sync_masters"].get(req.params["name"])
    if master_table is None or "docs" not in master_table:
        return 404, {"status": 404, "message": "no such table"}
    return {"docs": master_table["docs"]}


@route("ANY", "/api/sync/file/{name}.json")
def file(req):
    master_table = STATE["sync_masters"].get(req.params["name"])
    if master_table is None or "file" not in master_table:
        return 404, {"status": 404, "message": "no such file"}
    return master_table["file"]
