"""Stand-in for the timetable app's two REST APIs: the main API (/api/mobile/) and the mini-apps
API (/api/miniapps/, Basic auth), plus an analytics sink (POST /amplitude) and the pages that
launched mini-apps open (/apps/<appId>/). Every answer is computed from its own data file (a small
made-up university, its weekly timetable and one account); tokens, launch sessions, feedback and
analytics events live in memory only. Python 3 standard library only.

    python3 stubs/api/server.py [--port 8090] [--data stubs/api/data.json] [--quiet]
"""
import argparse
import base64
import binascii
import datetime as dt
import gzip
import html
import json
import re
import secrets
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, unquote, urlencode, urlsplit

MAIN, MINI = "/api/mobile/", "/api/miniapps/"
MAX_BODY, MAX_DAYS = 1 << 20, 366
GRADES = {"EXCELLENT": 5, "EXCELLENT_PLUS": 5, "EXCELLENT_MINUS": 5, "GOOD": 4, "GOOD_PLUS": 4,
          "GOOD_MINUS": 4, "SATISFACTORY": 3, "SATISFACTORY_PLUS": 3, "SATISFACTORY_MINUS": 3,
          "UNSATISFACTORY": 2, "UNSATISFACTORY_PLUS": 2}
NOT_MARKS = {"NO_MARK", "DISCIPLINE_NOT_SELECTED"}
ARCHIVED = {"ALUMNUS", "EXCLUDED", "CREDIT_BOOK_IS_CLOSED"}


class ApiError(Exception):
    """Answered as {"code": <ApiFailureCodeDto serial name>, "message": ...}."""

    def __init__(self, status, message, code="UNKNOWN"):
        super().__init__(message)
        self.status, self.code = status, code


def seconds(hhmm):
    h, m = hhmm.split(":")
    return int(h) * 3600 + int(m) * 60


def fill(obj, root):
    """Copies obj with "{root}" in its strings replaced by the server root URL."""
    if isinstance(obj, str):
        return obj.replace("{root}", root)
    if isinstance(obj, list):
        return [fill(x, root) for x in obj]
    if isinstance(obj, dict):
        return {k: fill(v, root) for k, v in obj.items()}
    return obj


def circle_png(rgb, size=48):
    """A filled circle of colour rgb on a transparent square, as PNG bytes."""
    c, r2, px = (size - 1) / 2, (size / 2) ** 2, bytes(rgb)
    rows = b"".join(b"\0" + b"".join(px + (b"\xff" if (x - c) ** 2 + (y - c) ** 2 <= r2 else b"\0")
                                     for x in range(size)) for y in range(size))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class University:
    """The data file, indexed, and everything computed from it."""

    def __init__(self, data):
        self.data = data
        self.faculties = {f["id"]: f for f in data["faculties"]}
        self.group_faculty = {g["id"]: f for f in data["faculties"] for g in f["groups"]}
        self.groups = {g["id"]: g for f in data["faculties"] for g in f["groups"]}
        self.professors = {p["id"]: p for p in data["professors"]}
        self.buildings = {b["id"]: b for b in data["buildings"]}
        self.audiences = {a["id"]: (a, b) for b in data["buildings"] for a in b["audiences"]}
        self.bells = {int(n): (seconds(s), seconds(e)) for n, (s, e) in data["bells"].items()}
        self.dinner = tuple(map(seconds, data["dinner"]))
        self.lessons = [dict(zip(data["lessonColumns"], row), key=f"L{i + 1}")
                        for i, row in enumerate(data["lessons"])]
        for les in self.lessons:  # fail at start, not mid-request, on a broken data file
            assert les["number"] in self.bells and les["professor"] in self.professors, les
            assert les["audience"] in self.audiences and all(g in self.groups for g in les["groups"]), les
        self.apps = {a["id"]: a for a in data["miniapps"]["apps"]}

    # --- directory -------------------------------------------------------------------------------
    @staticmethod
    def faculty_dto(f):
        return {k: f[k] for k in ("id", "name", "color", "avatar")}

    @staticmethod
    def building_dto(b):
        return {k: b[k] for k in ("id", "name", "address", "latitude", "longitude")}

    def faculty(self, fid):
        if fid not in self.faculties:
            raise ApiError(404, f"Faculty {fid} not found")
        return self.faculties[fid]

    def building(self, bid):
        if bid not in self.buildings:
            raise ApiError(404, f"Building {bid} not found")
        return self.buildings[bid]

    # --- schedule --------------------------------------------------------------------------------
    def lessons_on(self, date, groups, professors, audiences):
        """Lessons of that weekday matching any id, each once, by start time."""
        wd = date.isoweekday()
        found = [les for les in self.lessons if les["weekday"] == wd and (
            groups.intersection(les["groups"]) or les["professor"] in professors
            or les["audience"] in audiences)]
        return sorted(found, key=lambda les: (self.bells[les["number"]], les["key"]))

    def lesson_dto(self, les, date):
        starts, ends = self.bells[les["number"]]
        audience, building = self.audiences[les["audience"]]
        return {"type": "LESSON", "id": f"{les['key']}-{date:%Y%m%d}", "title": les["title"],
                "lessonNumber": les["number"], "starts": starts, "ends": ends,
                "lessonType": les["lessonType"],
                "groups": [self.groups[g] for g in les["groups"]],
                "professor": self.professors[les["professor"]],
                "audience": {"id": audience["id"], "name": audience["name"],
                             "shortName": audience["shortName"], "building": self.building_dto(building)}}

    def gap(self, a, b):
        """BREAK slots (and the dinner, when it lies inside) between a lesson ending at a and the
        next one starting at b. lessonCount counts the lesson periods that fit in a break, so 0
        is an ordinary break and more is a free window."""
        def brk(x, y):
            n = sum(1 for s, e in self.bells.values() if x <= s and e <= y)
            return [{"timeSlotType": "BREAK", "type": "BREAK", "starts": x, "ends": y,
                     "lessonCount": n, "durationInSeconds": y - x}] if y > x else []
        ds, de = self.dinner
        if not a <= ds < de <= b:
            return brk(a, b)
        return brk(a, ds) + [{"timeSlotType": "STATIC_BREAK", "type": "STATIC_BREAK", "starts": ds,
                              "ends": de, "durationInSeconds": de - ds}] + brk(de, b)

    def day(self, date, ids):
        slots, end = [], None
        for les in self.lessons_on(date, *ids):
            starts, ends = self.bells[les["number"]]
            if end is not None and starts > end:
                slots += self.gap(end, starts)
            slots.append({"timeSlotType": "LESSON", **self.lesson_dto(les, date)})
            end = ends if end is None else max(end, ends)
        return {"date": date.isoformat(), "timeSlots": slots}

    def week(self, dates, ids):
        grid = [{"date": d.isoformat(), "lessons": [self.lesson_dto(les, d) for les in self.lessons_on(d, *ids)]}
                for d in dates if d.isoweekday() in self.data["studyDays"]]
        last = max((les["lessonNumber"] for col in grid for les in col["lessons"]), default=0)
        return {"grid": grid, "timeSlots": [{"starts": s, "ends": e, "lessonNumber": n}
                                            for n, (s, e) in sorted(self.bells.items()) if n <= last]}

    def schedule_query(self, query):
        def ids(name, known, what):
            out = {x for v in query.get(name, []) for x in v.split(",") if x}
            for x in out - known.keys():
                raise ApiError(404, f"{what} {x} not found")
            return out

        def date(name):
            value = (query.get(name) or [""])[0]
            if not re.fullmatch(r"\d{4}-\d{2}-\d{2}", value):
                raise ApiError(400, f"{name} must be a date yyyy-MM-dd")
            try:
                return dt.date.fromisoformat(value)
            except ValueError:
                raise ApiError(400, f"{name} is not a valid date: {value}") from None

        first, last = date("dateFrom"), date("dateTo")
        if not 0 <= (last - first).days < MAX_DAYS:
            raise ApiError(400, f"dateTo must be on or after dateFrom, at most {MAX_DAYS} days on")
        ids = (ids("groupIds", self.groups, "Group"), ids("professorIds", self.professors, "Professor"),
               ids("audienceIds", self.audiences, "Audience"))
        return [first + dt.timedelta(days=i) for i in range((last - first).days + 1)], ids

    # --- account ---------------------------------------------------------------------------------
    @property
    def account(self):
        return self.data["account"]

    def login_info(self):
        acc = self.account
        return {"group": self.groups[acc["groupId"]], "faculty": self.faculty_dto(self.group_faculty[acc["groupId"]]),
                "professor": self.professors[acc["professorId"]]}

    def discipline(self, d, default_mark="NO_MARK"):
        date = d.get("date") or (dt.date.today() + dt.timedelta(days=d["inDays"])).isoformat()
        names = [self.professors[x]["fullName"] if x in self.professors else x for x in d["examiners"]]
        return {"id": d["id"], "name": d["name"], "controlOrLoadType": d["control"], "type": d.get("type", "PRIMARY"),
                "attestationDate": date, "mark": d.get("mark", default_mark), "examinerNames": names}

    @staticmethod
    def statistics(book):
        """Averages and session counts computed from the book's marks."""
        sems = [s for s in sorted(book["semesters"], key=lambda s: s["number"])
                if any(d.get("mark", "NO_MARK") not in NOT_MARKS for d in s["disciplines"])]
        grades = [[GRADES[d["mark"]] for d in s["disciplines"] if d.get("mark") in GRADES] for s in sems]
        flat = [g for gs in grades for g in gs]
        graded = [gs for gs in grades if gs]
        excellent = 0
        for s, gs in zip(reversed(sems), reversed(grades)):
            if min(gs, default=5) < 5 or any(d["mark"] in ("NO_CREDIT", "ABSENTEEISM") for d in s["disciplines"]):
                break
            excellent += 1
        avg = lambda xs: round(sum(xs) / len(xs), 2) if xs else None
        return {"averageMarkForLastSemester": avg(graded[-1]) if graded else None, "averageMark": avg(flat),
                "sessionsPassed": len(sems), "excellentSessions": excellent, "hasMarks": bool(sems)}

    def attestation(self, book):
        return {"id": book["id"], "creditBookNumber": book["creditBookNumber"],
                "faculty": self.faculties[book["facultyId"]]["name"], "group": book.get("group"),
                "direction": book["direction"], "educationLevel": book["educationLevel"],
                "educationStatus": book["educationStatus"], "course": book["course"], **self.statistics(book),
                "disciplinesForCurrentSemester": [self.discipline(d) for d in book.get("upcoming", [])]}

    def profile(self):
        acc, books = self.account, self.account["creditBooks"]
        return {**acc["profile"],
                "hasArchiveEducationEntries": any(b["educationStatus"] in ARCHIVED for b in books),
                "attestationInfo": [self.attestation(b) for b in books if b["educationStatus"] not in ARCHIVED],
                "staffInfo": acc.get("staff")}

    def education_history(self):
        return [{"educationLevel": b["educationLevel"], "status": b["educationStatus"], "course": b["course"],
                 "studyYear": b["studyYear"], "groupName": b.get("group"),
                 "facultyName": self.faculties[b["facultyId"]]["name"], "direction": b["direction"],
                 "educationForm": b["educationForm"], "educationBase": b["educationBase"]}
                for b in self.account["creditBooks"]]

    def marks(self):
        return [{"id": b["id"], "creditBookNumber": b["creditBookNumber"],
                 "attestations": [{"number": s["number"], "disciplines": [self.discipline(d) for d in s["disciplines"]]}
                                  for s in sorted(b["semesters"], key=lambda s: s["number"])]}
                for b in self.account["creditBooks"]]


class State:
    """What the server learns while running: tokens, launch sessions, feedback, analytics."""

    def __init__(self, lifetime):
        self.lock = threading.Lock()
        self.access_ttl, self.refresh_ttl = lifetime["access"], lifetime["refresh"]
        self.access, self.refresh, self.sessions = {}, {}, {}
        self.feedback, self.events = [], []

    def issue(self):
        now = time.time()
        pair = {"accessToken": secrets.token_urlsafe(32), "accessTokenExpiresIn": self.access_ttl,
                "refreshToken": secrets.token_urlsafe(48), "refreshTokenExpiresIn": self.refresh_ttl}
        with self.lock:
            for store in (self.access, self.refresh):  # forget expired tokens
                for tok in [t for t, exp in store.items() if exp < now]:
                    del store[tok]
            self.access[pair["accessToken"]] = now + self.access_ttl
            self.refresh[pair["refreshToken"]] = now + self.refresh_ttl
        return pair

    def access_valid(self, token):
        with self.lock:
            return self.access.get(token, 0) > time.time()

    def use_refresh(self, token):
        with self.lock:
            valid = self.refresh.pop(token, 0) > time.time()
        return self.issue() if valid else None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "TimetableStub/1.0"
    uni: University = None
    state: State = None
    quiet = False

    # --- plumbing --------------------------------------------------------------------------------
    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def log_message(self, fmt, *args):
        if not self.quiet:
            sys.stderr.write(f"{self.log_date_time_string()} {fmt % args}\n")

    @property
    def root(self):
        host = self.headers.get("Host", "")
        if not re.fullmatch(r"[A-Za-z0-9.\-]+(:\d{1,5})?|\[[0-9A-Fa-f:.]+\](:\d{1,5})?", host):
            host = "%s:%d" % self.server.server_address[:2]
        return f"http://{host}/"

    def send(self, status, body=b"", ctype="application/json; charset=utf-8", headers=()):
        self.send_response(status)
        if body or status != 204:
            self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def send_json(self, obj, status=200, headers=()):
        body = json.dumps(fill(obj, self.root), ensure_ascii=False).encode()
        self.send(status, body, headers=headers)

    def read_body(self):
        self.body_read = True
        try:
            length = int(self.headers.get("Content-Length") or 0)
        except ValueError:
            length = -1
        if not 0 <= length <= MAX_BODY:
            self.close_connection = True
            raise ApiError(413 if length > 0 else 400, "Request body too large or Content-Length invalid")
        raw = self.rfile.read(length) if length > 0 else b""
        if self.headers.get("Content-Encoding", "").lower() == "gzip":
            try:
                raw = gzip.decompress(raw)
            except (OSError, EOFError):
                raise ApiError(400, "Body is not valid gzip") from None
        return raw

    def json_body(self, raw=None):
        raw = self.read_body() if raw is None else raw
        try:
            return json.loads(raw or b"null")
        except (ValueError, UnicodeDecodeError):
            raise ApiError(400, "Body is not valid JSON") from None

    def bearer(self):
        auth = self.headers.get("Authorization", "")
        return auth[7:].strip() if auth[:7].lower() == "bearer " else None

    def require_user(self):
        token = self.bearer()
        if not token or not self.state.access_valid(token):
            raise ApiError(401, "Access token is missing, unknown or expired")

    def require_basic(self):
        creds = self.uni.data["miniapps"]
        auth = self.headers.get("Authorization", "")
        try:
            given = base64.b64decode(auth[6:].strip(), validate=True).decode() if auth[:6].lower() == "basic " else None
        except (binascii.Error, UnicodeDecodeError):
            given = None
        if not given or not secrets.compare_digest(given, f"{creds['login']}:{creds['password']}"):
            raise ApiError(401, "Mini-apps API needs valid Basic credentials")

    def dispatch(self, method):
        self.body_read = False
        url = urlsplit(self.path)
        path, query = url.path, parse_qs(url.query, keep_blank_values=True)
        if len(path) > 1 and path.endswith("/") and not path.startswith("/apps/"):
            path = path.rstrip("/")
        try:
            if path.startswith(MINI):
                self.require_basic()
            allowed = []
            for verb, pattern, name in ROUTES:
                match = re.fullmatch(pattern, path)
                if match:
                    if verb != method:
                        allowed.append(verb)
                        continue
                    return getattr(self, name)(*(unquote(g) for g in match.groups()), query=query)
            if allowed:
                raise ApiError(405, f"{method} is not allowed here; use {', '.join(allowed)}")
            raise ApiError(404, f"Nothing at {method} {path}")
        except ApiError as e:
            if not self.body_read:  # leave the connection clean for the next request
                try:
                    self.read_body()
                except ApiError:
                    pass
            extra = [("WWW-Authenticate", 'Basic realm="miniapps"')] if e.status == 401 and path.startswith(MINI) else []
            self.send_json({"code": e.code, "message": str(e)}, e.status, extra)
        except (BrokenPipeError, ConnectionResetError):
            pass
        except Exception as e:  # noqa: BLE001 - the app must get its error shape
            self.log_error("internal error: %r", e)
            self.send_json({"code": "InternalServerError", "message": f"{type(e).__name__}: {e}"}, 500)

    # --- service endpoints -----------------------------------------------------------------------
    def health(self, query):
        self.send(200, b"ok", "text/plain; charset=utf-8")

    def icon(self, rgb, query):
        self.send(200, circle_png(bytes.fromhex(rgb)), "image/png", [("Cache-Control", "max-age=86400")])

    def received(self, query):
        with self.state.lock:
            seen = {"feedback": list(self.state.feedback), "analytics": list(self.state.events)}
        self.send_json(seen)

    def amplitude(self, query):
        raw = self.read_body()
        try:
            payload = json.loads(raw)
        except (ValueError, UnicodeDecodeError):
            return self.send_json({"code": 400, "error": "Invalid JSON request body"}, 400)
        if not isinstance(payload, dict) or not isinstance(payload.get("api_key"), str):
            return self.send_json({"code": 400, "error": "Request missing required field", "missing_field": "api_key"}, 400)
        events = payload.get("events")
        if not isinstance(events, list) or not all(isinstance(e, dict) for e in events):
            return self.send_json({"code": 400, "error": "Request missing required field", "missing_field": "events"}, 400)
        with self.state.lock:
            self.state.events.extend(events)
            del self.state.events[:-1000]
        self.send_json({"code": 200, "events_ingested": len(events), "payload_size_bytes": len(raw),
                        "server_upload_time": int(time.time() * 1000)})

    def app_page(self, app_id, query):
        app = self.uni.apps.get(app_id)
        if app is None:
            raise ApiError(404, f"App {app_id} not found")
        session_id = (query.get("session") or [""])[0]
        with self.state.lock:
            session = self.state.sessions.get(session_id)
        known = session is not None and session["appId"] == app_id
        params = {"session": session_id, "account": (query.get("account") or [""])[0],
                  "locale": (query.get("locale") or [""])[0]}
        if known:
            params.update({"app version": session["mobileAppVersion"], "platform": session["mobileAppPlatform"]})
        rows = "".join(f"<tr><th>{html.escape(k)}</th><td>{html.escape(v or '-')}</td></tr>" for k, v in params.items())
        e = html.escape
        page = (f'<!doctype html><html lang="ru"><head><meta charset="utf-8">'
                f'<meta name="viewport" content="width=device-width,initial-scale=1"><title>{e(app["title"])}</title>'
                f'<style>body{{font-family:sans-serif;margin:24px}}th{{text-align:left;padding-right:12px}}</style>'
                f'</head><body><h1>{e(app["title"])}</h1><p>{e(app["description"])}</p><table>{rows}</table>'
                f'<p>{"Session issued by this server." if known else "Unknown session: launch the app to get one."}</p>'
                f'</body></html>')
        self.send(200, page.encode(), "text/html; charset=utf-8")

    # --- main API --------------------------------------------------------------------------------
    def faculties(self, query):
        self.send_json([self.uni.faculty_dto(f) for f in self.uni.faculties.values()])

    def faculty_groups(self, fid, query):
        self.send_json(self.uni.faculty(fid)["groups"])

    def professors(self, query):
        self.send_json(list(self.uni.professors.values()))

    def buildings(self, query):
        self.send_json([self.uni.building_dto(b) for b in self.uni.buildings.values()])

    def building_audiences(self, bid, query):
        self.send_json([{"id": a["id"], "buildingId": bid, "name": a["name"], "shortName": a["shortName"]}
                        for a in self.uni.building(bid)["audiences"]])

    def schedule_day(self, query):
        dates, ids = self.uni.schedule_query(query)
        self.send_json([self.uni.day(d, ids) for d in dates])

    def schedule_week(self, query):
        self.send_json(self.uni.week(*self.uni.schedule_query(query)))

    def login(self, query):
        body = self.json_body()
        if not isinstance(body, dict) or not isinstance(body.get("token"), str):
            raise ApiError(400, 'Body must be {"token": "<sign-in token>"}')
        if not secrets.compare_digest(body["token"].encode(), self.uni.account["signInToken"].encode()):
            raise ApiError(400, "Sign-in token is not valid", "WrongScheduleCredentials")
        self.send_json({"tokens": self.state.issue(), **self.uni.login_info()})

    def refresh(self, query):
        self.read_body()
        pair = self.state.use_refresh(self.bearer() or "")
        if pair is None:
            raise ApiError(401, "Refresh token is missing, unknown, used or expired")
        self.send_json(pair)

    def user_profile(self, query):
        self.require_user()
        self.send_json(self.uni.profile())

    def user_history(self, query):
        self.require_user()
        self.send_json(self.uni.education_history())

    def user_marks(self, query):
        self.require_user()
        self.send_json(self.uni.marks())

    def feedback(self, query):
        body = self.json_body()
        params = body.get("params") if isinstance(body, dict) else None
        if not isinstance(body, dict) or not isinstance(body.get("text"), str) or not isinstance(params, dict) \
                or not all(v is None or isinstance(v, str) for v in params.values()):
            raise ApiError(400, 'Body must be {"text": "...", "params": {"name": "value" or null}}')
        with self.state.lock:
            self.state.feedback.append({"text": body["text"], "params": params, "receivedAt": int(time.time())})
        print(f"feedback: {body['text']!r} {json.dumps(params, ensure_ascii=False)}", flush=True)
        self.send(204)

    # --- mini-apps API ---------------------------------------------------------------------------
    def apps(self, query):
        self.send_json(list(self.uni.apps.values()))

    def launch(self, app_id, query):
        app = self.uni.apps.get(app_id)
        if app is None:
            raise ApiError(404, f"App {app_id} not found")
        body = self.json_body()
        if not isinstance(body, dict) or any(not isinstance(body.get(k), str) for k in ("mobileAppVersion", "mobileAppPlatform")) \
                or body.get("locale") not in ("RU", "EN") or not isinstance(body.get("tsuAccountId", None), (str, type(None))):
            raise ApiError(400, "Body must be {tsuAccountId: string|null, mobileAppVersion, mobileAppPlatform, locale: RU|EN}")
        account = body.get("tsuAccountId") or ""
        if app["isTsuAccountRequired"] and not account:
            raise ApiError(400, f"App {app_id} needs the user's university account (tsuAccountId)")
        session = secrets.token_urlsafe(16)
        with self.state.lock:
            self.state.sessions[session] = {"appId": app_id, **body}
        query = urlencode({"session": session, "account": account, "locale": body["locale"].lower()})
        self.send_json({"launchUrl": f"{self.root}apps/{app_id}/?{query}"})


ROUTES = [(verb, pattern.replace("{main}", re.escape(MAIN)).replace("{mini}", re.escape(MINI)), name)
          for verb, pattern, name in [
    ("GET", r"/health", "health"),
    ("GET", r"/received", "received"),
    ("GET", r"/static/icon-([0-9A-Fa-f]{6})\.png", "icon"),
    ("POST", r"/amplitude", "amplitude"),
    ("GET", r"/apps/([^/]+)/?", "app_page"),
    ("GET", r"{main}v1/faculties", "faculties"),
    ("GET", r"{main}v1/faculties/([^/]+)/groups", "faculty_groups"),
    ("GET", r"{main}v1/professors", "professors"),
    ("GET", r"{main}v1/buildings", "buildings"),
    ("GET", r"{main}v1/buildings/([^/]+)/audiences", "building_audiences"),
    ("GET", r"{main}v5/schedule/day", "schedule_day"),
    ("GET", r"{main}v5/schedule/week", "schedule_week"),
    ("POST", r"{main}v1/auth/login/tsu-account", "login"),
    ("POST", r"{main}v1/auth/refresh", "refresh"),
    ("GET", r"{main}v1/user/profile/academic", "user_profile"),
    ("GET", r"{main}v1/user/education-history", "user_history"),
    ("GET", r"{main}v1/user/marks", "user_marks"),
    ("POST", r"{main}v2/feedback", "feedback"),
    ("GET", r"{mini}v1/apps", "apps"),
    ("POST", r"{mini}v1/apps/([^/]+)/launch-url", "launch"),
]]


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--data", type=Path, default=Path(__file__).with_name("data.json"))
    parser.add_argument("--quiet", action="store_true", help="do not log each request")
    args = parser.parse_args()
    data = json.loads(args.data.read_text(encoding="utf-8"))
    Handler.uni, Handler.state, Handler.quiet = University(data), State(data["tokenLifetime"]), args.quiet
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    print(f"API stand-in on http://{args.host}:{args.port}/ (main {MAIN}, mini-apps {MINI})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
