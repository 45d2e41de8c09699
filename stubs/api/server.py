"""Stand-in for the timetable app's two REST APIs, the main API (/api/mobile/) and the mini-apps
API (/api/miniapps/, Basic auth), plus an analytics sink (POST /amplitude) and the page a launched
mini-app opens (/apps/<appId>/). It computes every answer from its own data file: a small made-up
university, its weekly timetable and one account. Tokens, launch sessions, feedback and analytics
events are kept in memory only. Python 3 standard library only.

    python3 stubs/api/server.py [--port 8090] [--data stubs/api/data.json] [--quiet]
"""
import argparse
import base64
import datetime as dt
import gzip
import html
import json
import re
import secrets
import struct
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, unquote, urlencode, urlsplit

MAIN, MINI = "/api/mobile/", "/api/miniapps/"
GRADES = {"EXCELLENT": 5, "GOOD": 4, "SATISFACTORY": 3, "UNSATISFACTORY": 2}  # also the _PLUS/_MINUS forms
ARCHIVED = {"ALUMNUS", "EXCLUDED", "CREDIT_BOOK_IS_CLOSED"}
FAILED = {"NO_CREDIT", "ABSENTEEISM"}


class ApiError(Exception):
    """Sent as {"code": <ApiFailureCodeDto serial name>, "message": ...}."""

    def __init__(self, status, message, code="UNKNOWN"):
        super().__init__(message)
        self.status, self.code = status, code


def secs(hhmm):
    h, m = hhmm.split(":")
    return int(h) * 3600 + int(m) * 60


def without(d, *keys):
    return {k: v for k, v in d.items() if k not in keys}


def circle_png(rgb, size=48):
    """A filled circle of one colour on a transparent square (faculty and mini-app avatars)."""
    c, r2 = (size - 1) / 2, (size / 2) ** 2
    rows = b"".join(b"\0" + b"".join(rgb + (b"\xff" if (x - c) ** 2 + (y - c) ** 2 <= r2 else b"\0")
                                     for x in range(size)) for y in range(size))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class University:
    """The data file, indexed, and the answers computed from it."""

    def __init__(self, d):
        self.d, self.account = d, d["account"]
        self.faculties = {f["id"]: f for f in d["faculties"]}
        self.groups = {g["id"]: g for f in d["faculties"] for g in f["groups"]}
        self.faculty_of = {g["id"]: f for f in d["faculties"] for g in f["groups"]}
        self.professors = {p["id"]: p for p in d["professors"]}
        self.buildings = {b["id"]: b for b in d["buildings"]}
        self.audiences = {a["id"]: (a, b) for b in d["buildings"] for a in b["audiences"]}
        self.bells = {int(n): (secs(s), secs(e)) for n, (s, e) in d["bells"].items()}
        self.dinner = tuple(map(secs, d["dinner"]))
        self.lessons = [dict(zip(d["lessonColumns"], row), key=f"L{i + 1}") for i, row in enumerate(d["lessons"])]
        for les in self.lessons:  # a broken data file fails at start, not in a request
            assert les["number"] in self.bells and les["professor"] in self.professors and les["audience"] in \
                self.audiences and all(g in self.groups for g in les["groups"]), les
        self.apps = {a["id"]: a for a in d["miniapps"]["apps"]}

    @staticmethod
    def find(table, key, what):
        if key not in table:
            raise ApiError(404, f"{what} {key} not found")
        return table[key]

    # --- schedule
    def lessons_on(self, date, groups, professors, audiences):
        """The lessons of that weekday that match any of the ids, each once, by time."""
        return sorted((les for les in self.lessons if les["weekday"] == date.isoweekday() and (
            groups.intersection(les["groups"]) or les["professor"] in professors or les["audience"] in audiences)),
            key=lambda les: (les["number"], les["key"]))

    def lesson(self, les, date):
        (starts, ends), (aud, building) = self.bells[les["number"]], self.audiences[les["audience"]]
        return {"type": "LESSON", "id": f"{les['key']}-{date:%Y%m%d}", "title": les["title"],
                "lessonNumber": les["number"], "starts": starts, "ends": ends, "lessonType": les["lessonType"],
                "groups": [self.groups[g] for g in les["groups"]], "professor": self.professors[les["professor"]],
                "audience": {**aud, "building": without(building, "audiences")}}

    def gap(self, a, b):
        """Slots between a lesson ending at a and the next starting at b: BREAKs, split by the
        dinner (STATIC_BREAK) when it lies inside. lessonCount is the number of lesson periods the
        break spans: 0 for an ordinary break, more for a free window."""
        def brk(x, y):
            n = sum(x <= s and e <= y for s, e in self.bells.values())
            return [{"timeSlotType": "BREAK", "type": "BREAK", "starts": x, "ends": y, "lessonCount": n,
                     "durationInSeconds": y - x}] if y > x else []
        ds, de = self.dinner
        if not a <= ds < de <= b:
            return brk(a, b)
        return brk(a, ds) + [{"timeSlotType": "STATIC_BREAK", "type": "STATIC_BREAK", "starts": ds, "ends": de,
                              "durationInSeconds": de - ds}] + brk(de, b)

    def day(self, date, ids):
        slots, end = [], None
        for les in self.lessons_on(date, *ids):
            starts, ends = self.bells[les["number"]]
            if end is not None and starts > end:
                slots += self.gap(end, starts)
            slots.append({"timeSlotType": "LESSON", **self.lesson(les, date)})
            end = max(end or 0, ends)
        return {"date": date.isoformat(), "timeSlots": slots}

    def days(self, dates, ids):
        """No days at all when none of them has a lesson: there is no schedule for that range."""
        days = [self.day(d, ids) for d in dates]
        return days if any(d["timeSlots"] for d in days) else []

    def week(self, dates, ids):
        grid = [{"date": d.isoformat(), "lessons": [self.lesson(les, d) for les in self.lessons_on(d, *ids)]}
                for d in dates if d.isoweekday() in self.d["studyDays"]]
        last = max((les["lessonNumber"] for col in grid for les in col["lessons"]), default=0)
        return {"grid": grid, "timeSlots": [{"starts": s, "ends": e, "lessonNumber": n}
                                            for n, (s, e) in sorted(self.bells.items()) if n <= last]}

    def schedule_query(self, q):
        """(dates, (groupIds, professorIds, audienceIds)) from the query; ids may repeat or be absent."""
        def ids(name, table, what):
            found = {x for v in q.get(name, []) for x in v.split(",") if x}
            for x in sorted(found - table.keys()):
                raise ApiError(404, f"{what} {x} not found")
            return found

        def date(name):
            value = (q.get(name) or [""])[0]
            try:
                assert re.fullmatch(r"\d{4}-\d\d-\d\d", value)
                return dt.date.fromisoformat(value)
            except (AssertionError, ValueError):
                raise ApiError(400, f"{name} must be a date yyyy-MM-dd, not '{value}'") from None

        first, days = date("dateFrom"), (date("dateTo") - date("dateFrom")).days + 1
        if not 0 < days <= 366:
            raise ApiError(400, "dateTo must be on or after dateFrom, and at most 366 days on")
        return [first + dt.timedelta(i) for i in range(days)], (ids("groupIds", self.groups, "Group"),
            ids("professorIds", self.professors, "Professor"), ids("audienceIds", self.audiences, "Audience"))

    # --- account
    def login_info(self):
        g = self.account["groupId"]
        return {"group": self.groups[g], "faculty": without(self.faculty_of[g], "groups"),
                "professor": self.professors[self.account["professorId"]]}

    def discipline(self, d):
        date = d.get("date") or (dt.date.today() + dt.timedelta(d["inDays"])).isoformat()
        return {"id": d["id"], "name": d["name"], "controlOrLoadType": d["control"], "type": d.get("type", "PRIMARY"),
                "attestationDate": date, "mark": d.get("mark", "NO_MARK"),
                "examinerNames": [self.professors.get(x, {}).get("fullName", x) for x in d["examiners"]]}

    @staticmethod
    def statistics(book):
        """Averages and session counts, from the book's marks."""
        sems = sorted(book["semesters"], key=lambda s: s["number"])
        marks = [[d.get("mark", "NO_MARK") for d in s["disciplines"]] for s in sems]
        grades = [[GRADES[m.split("_")[0]] for m in ms if m.split("_")[0] in GRADES] for ms in marks]
        excellent = 0
        for ms, gs in zip(reversed(marks), reversed(grades)):
            if min(gs, default=5) < 5 or FAILED.intersection(ms):
                break
            excellent += 1
        avg = lambda xs: round(sum(xs) / len(xs), 2) if xs else None
        return {"averageMarkForLastSemester": avg(([gs for gs in grades if gs] or [[]])[-1]),
                "averageMark": avg(sum(grades, [])), "sessionsPassed": len(sems), "excellentSessions": excellent,
                "hasMarks": bool(sems)}

    def profile(self):
        books = self.account["creditBooks"]
        return {**self.account["profile"],
                "hasArchiveEducationEntries": any(b["educationStatus"] in ARCHIVED for b in books),
                "attestationInfo": [{
                    **{k: b[k] for k in ("id", "creditBookNumber", "group", "direction", "educationLevel",
                                         "educationStatus", "course")},
                    "faculty": self.faculties[b["facultyId"]]["name"], **self.statistics(b),
                    "disciplinesForCurrentSemester": [self.discipline(d) for d in b.get("upcoming", [])]}
                    for b in books if b["educationStatus"] not in ARCHIVED],
                "staffInfo": self.account.get("staff")}

    def education_history(self):
        return [{**{k: b[k] for k in ("educationLevel", "course", "studyYear", "direction", "educationForm",
                                      "educationBase")}, "status": b["educationStatus"], "groupName": b.get("group"),
                 "facultyName": self.faculties[b["facultyId"]]["name"]} for b in self.account["creditBooks"]]

    def marks(self):
        return [{"id": b["id"], "creditBookNumber": b["creditBookNumber"], "attestations": [
            {"number": s["number"], "disciplines": [self.discipline(d) for d in s["disciplines"]]}
            for s in sorted(b["semesters"], key=lambda s: s["number"])]} for b in self.account["creditBooks"]]


class State:
    """What the server learns while running: tokens, launch sessions, feedback, analytics."""

    def __init__(self, lifetime):
        self.lock, self.lifetime = threading.Lock(), lifetime
        self.tokens, self.sessions, self.feedback, self.events = {}, {}, [], []

    def issue(self):
        now, ttl = time.time(), self.lifetime
        pair = {"accessToken": secrets.token_urlsafe(32), "accessTokenExpiresIn": ttl["access"],
                "refreshToken": secrets.token_urlsafe(48), "refreshTokenExpiresIn": ttl["refresh"]}
        with self.lock:
            self.tokens = {t: v for t, v in self.tokens.items() if v[1] > now}  # forget expired ones
            self.tokens[pair["accessToken"]] = ("access", now + ttl["access"])
            self.tokens[pair["refreshToken"]] = ("refresh", now + ttl["refresh"])
        return pair

    def valid(self, token, kind, use=False):
        with self.lock:
            found = (self.tokens.pop if use else self.tokens.get)(token, ("", 0))
        return found[0] == kind and found[1] > time.time()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "ApiStandIn/1.0"
    uni: University
    state: State
    quiet = False

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def log_message(self, fmt, *args):
        if not self.quiet:
            super().log_message(fmt, *args)

    @property
    def root(self):
        """http://<Host>/ as the client addressed the server, for URLs in answers."""
        host = self.headers.get("Host", "")
        if not re.fullmatch(r"([\w.-]+|\[[\da-fA-F:.]+\])(:\d{1,5})?", host):
            host = "%s:%d" % self.server.server_address[:2]
        return f"http://{host}/"

    def send(self, status, body=b"", ctype="application/json; charset=utf-8", headers=()):
        self.send_response(status)
        if status != 204:
            self.send_header("Content-Type", ctype)
            self.send_header("Content-Length", str(len(body)))
        for header in headers:
            self.send_header(*header)
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, obj, status=200, headers=()):
        body = json.dumps(obj, ensure_ascii=False).replace("{root}", self.root).encode()
        self.send(status, body, headers=headers)

    def length(self):
        value = self.headers.get("Content-Length") or "0"
        return int(value) if value.isdigit() else -1

    def body(self, as_json=True):
        self.body_read, length = True, self.length()
        if not 0 <= length <= 1 << 20:
            self.close_connection = True
            raise ApiError(413, "Request body too large, or Content-Length invalid")
        raw = self.rfile.read(length)
        try:
            if self.headers.get("Content-Encoding", "").lower() == "gzip":
                raw = gzip.decompress(raw)
            return json.loads(raw or b"null") if as_json else raw
        except (OSError, EOFError, ValueError):
            raise ApiError(400, "Body is not valid JSON") from None

    def bearer(self):
        auth = self.headers.get("Authorization", "")
        return auth[7:].strip() if auth[:7].lower() == "bearer " else ""

    def dispatch(self, method):
        self.body_read = False
        url = urlsplit(self.path)
        path, q = url.path, parse_qs(url.query, keep_blank_values=True)
        if path.endswith("/") and path.startswith("/api/"):
            path = path.rstrip("/")
        try:
            if path.startswith(MINI):
                login = "%(login)s:%(password)s" % self.uni.d["miniapps"]
                expected = "Basic " + base64.b64encode(login.encode()).decode()
                if not secrets.compare_digest(self.headers.get("Authorization", "").encode(), expected.encode()):
                    raise ApiError(401, "The mini-apps API needs valid Basic credentials")
            methods = []
            for verb, pattern, handler, auth in ROUTES:
                match = re.fullmatch(pattern, path)
                if match and verb == method:
                    if auth and not self.state.valid(self.bearer(), "access"):
                        raise ApiError(401, "Access token is missing, unknown or expired")
                    result = handler(self, q, *map(unquote, match.groups()))
                    return None if result is None else self.send_json(result)
                methods += [verb] if match else []
            raise ApiError(405, f"Use {', '.join(methods)} here") if methods else ApiError(404, f"Nothing at {path}")
        except ApiError as e:
            if not self.body_read and 0 < self.length() <= 1 << 20:  # keep the connection usable
                self.rfile.read(self.length())
            auth = [("WWW-Authenticate", 'Basic realm="miniapps"')] if e.status == 401 and path.startswith(MINI) else []
            self.send_json({"code": e.code, "message": str(e)}, e.status, auth)
        except (BrokenPipeError, ConnectionResetError):
            pass
        except Exception as e:  # the app still gets its error shape
            self.log_error("%r", e)
            self.send_json({"code": "InternalServerError", "message": repr(e)}, 500)


# --- endpoints: each takes (handler, query, *path parts) and returns the JSON answer, or sends itself
def health(h, q):
    h.send(200, b"ok", "text/plain")


def received(h, q):
    with h.state.lock:
        return {"feedback": list(h.state.feedback), "analytics": list(h.state.events)}


def icon(h, q, rgb):
    h.send(200, circle_png(bytes.fromhex(rgb)), "image/png", [("Cache-Control", "max-age=86400")])


def amplitude(h, q):
    raw = h.body(as_json=False)
    try:
        payload = json.loads(raw)
        assert isinstance(payload["api_key"], str) and all(isinstance(e, dict) for e in payload["events"])
    except (ValueError, KeyError, TypeError, AssertionError):
        h.send_json({"code": 400, "error": "Expected JSON {\"api_key\": ..., \"events\": [...]}"}, 400)
        return
    with h.state.lock:
        h.state.events = (h.state.events + payload["events"])[-1000:]
    return {"code": 200, "events_ingested": len(payload["events"]), "payload_size_bytes": len(raw),
            "server_upload_time": int(time.time() * 1000)}


def app_page(h, q, app_id):
    app = University.find(h.uni.apps, app_id, "App")
    arg = lambda k: (q.get(k) or [""])[0]
    with h.state.lock:
        session = h.state.sessions.get(arg("session"))
    known = session is not None and session["appId"] == app_id
    rows = [("session", arg("session")), ("account", arg("account")), ("locale", arg("locale"))]
    rows += [("app version", session["mobileAppVersion"]), ("platform", session["mobileAppPlatform"])] if known else []
    e = html.escape
    table = "".join(f"<tr><th>{k}</th><td>{e(v) or '-'}</td></tr>" for k, v in rows)
    page = (f'<!doctype html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
            f'<title>{e(app["title"])}</title></head><body style="font-family:sans-serif"><h1>{e(app["title"])}</h1>'
            f'<p>{e(app["description"])}</p><table>{table}</table>'
            f'<p>{"Session issued by this server." if known else "Unknown session."}</p></body></html>')
    h.send(200, page.encode(), "text/html; charset=utf-8")


def launch(h, q, app_id):
    app, body = University.find(h.uni.apps, app_id, "App"), h.body()
    if not isinstance(body, dict) or body.get("locale") not in ("RU", "EN") or not all(
            isinstance(body.get(k), str) for k in ("mobileAppVersion", "mobileAppPlatform")):
        raise ApiError(400, "Expected {tsuAccountId, mobileAppVersion, mobileAppPlatform, locale: RU|EN}")
    account = body.get("tsuAccountId") or ""
    if app["isTsuAccountRequired"] and not account:
        raise ApiError(400, f"App {app_id} needs the user's university account (tsuAccountId)")
    session = secrets.token_urlsafe(16)
    with h.state.lock:
        h.state.sessions[session] = {**body, "appId": app_id}
    query = urlencode({"session": session, "account": account, "locale": body["locale"].lower()})
    return {"launchUrl": f"{h.root}apps/{app_id}/?{query}"}


def login(h, q):
    body = h.body()
    if not isinstance(body, dict) or not isinstance(body.get("token"), str):
        raise ApiError(400, 'Expected {"token": "<sign-in token>"}')
    if not secrets.compare_digest(body["token"].encode(), h.uni.account["signInToken"].encode()):
        raise ApiError(400, "The sign-in token is not valid", "WrongScheduleCredentials")
    return {"tokens": h.state.issue(), **h.uni.login_info()}


def refresh(h, q):
    h.body(as_json=False)
    if not h.state.valid(h.bearer(), "refresh", use=True):
        raise ApiError(401, "Refresh token is missing, unknown, used or expired")
    return h.state.issue()


def feedback(h, q):
    body = h.body()
    try:
        assert isinstance(body["text"], str) and all(v is None or isinstance(v, str) for v in body["params"].values())
    except (TypeError, KeyError, AttributeError, AssertionError):
        raise ApiError(400, 'Expected {"text": "...", "params": {"name": "value" or null}}') from None
    with h.state.lock:
        h.state.feedback.append({**body, "receivedAt": int(time.time())})
    print(f"feedback: {body['text']!r} {json.dumps(body['params'], ensure_ascii=False)}", flush=True)
    h.send(204)


U = lambda f: lambda h, q, *a: f(h.uni, q, *a)  # endpoints that only read the data
ROUTES = [(verb, pattern.replace("~", MAIN, 1).replace("@", MINI, 1), handler, auth) for verb, pattern, handler, auth in [
    ("GET", "/health", health, False),
    ("GET", "/received", received, False),
    ("GET", r"/static/icon-([\dA-Fa-f]{6})\.png", icon, False),
    ("POST", "/amplitude", amplitude, False),
    ("GET", "/apps/([^/]+)/?", app_page, False),
    ("GET", "~v1/faculties", U(lambda u, q: [without(f, "groups") for f in u.faculties.values()]), False),
    ("GET", "~v1/faculties/([^/]+)/groups", U(lambda u, q, f: u.find(u.faculties, f, "Faculty")["groups"]), False),
    ("GET", "~v1/professors", U(lambda u, q: list(u.professors.values())), False),
    ("GET", "~v1/buildings", U(lambda u, q: [without(b, "audiences") for b in u.buildings.values()]), False),
    ("GET", "~v1/buildings/([^/]+)/audiences",
     U(lambda u, q, b: [{**a, "buildingId": b} for a in u.find(u.buildings, b, "Building")["audiences"]]), False),
    ("GET", "~v5/schedule/day", U(lambda u, q: u.days(*u.schedule_query(q))), False),
    ("GET", "~v5/schedule/week", U(lambda u, q: u.week(*u.schedule_query(q))), False),
    ("POST", "~v1/auth/login/tsu-account", login, False),
    ("POST", "~v1/auth/refresh", refresh, False),
    ("GET", "~v1/user/profile/academic", U(lambda u, q: u.profile()), True),
    ("GET", "~v1/user/education-history", U(lambda u, q: u.education_history()), True),
    ("GET", "~v1/user/marks", U(lambda u, q: u.marks()), True),
    ("POST", "~v2/feedback", feedback, False),
    ("GET", "@v1/apps", U(lambda u, q: list(u.apps.values())), False),
    ("POST", "@v1/apps/([^/]+)/launch-url", launch, False),
]]


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--data", type=Path, default=Path(__file__).with_name("data.json"))
    parser.add_argument("--quiet", action="store_true", help="no line per request")
    args = parser.parse_args()
    data = json.loads(args.data.read_text(encoding="utf-8"))
    Handler.uni, Handler.state, Handler.quiet = University(data), State(data["tokenLifetime"]), args.quiet
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"API stand-in on http://127.0.0.1:{args.port}/ (main {MAIN}, mini-apps {MINI})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    server.server_close()


if __name__ == "__main__":
    main()
