#!/usr/bin/env python3
"""Keeps pending.txt honest: compiles the app (mvn compile) and puts on the list each first-commit file that
fails, until the rest compiles. Files named as arguments (paths under src/main/java, or a folder) are taken
off the list first, so that one run tries them again.
Usage: python3 app/update-pending.py [FILE_OR_DIR ...]      (from the checkout's root; MAVEN_OPTS as README)
A second build beside another: PENDING=/tmp/mine.txt BUILD_DIR=/tmp/mybuild python3 app/update-pending.py ..."""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.environ.get("PENDING") or os.path.join(ROOT, "pending.txt")
BUILD = os.environ.get("BUILD_DIR")
COPY = "/build-src/"
ERR = re.compile(r"^\[ERROR\] (?:file:)?(/\S+?\.(?:kt|java))[:\[ ]")


def read():
    return [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []


def write(paths):
    with open(LIST, "w") as f:
        f.writelines(p + "\n" for p in sorted(set(paths)))


def main():
    pending = read()
    for arg in sys.argv[1:]:
        a = os.path.relpath(os.path.abspath(arg), ROOT)
        pending = [p for p in pending if p != a and not p.startswith(a.rstrip("/") + "/")]
    write(pending)
    while True:
        # no class of an earlier round may stand in for a file that is pending now
        shutil.rmtree(os.path.join(BUILD or os.path.join(ROOT, "app", "target"), "classes"), ignore_errors=True)
        cmd = ["mvn", "-B", "-q", "compile", "-Dpending.file=" + LIST]
        if BUILD:
            cmd += ["-pl", "app", "-Dapp.build.dir=" + BUILD]
        out = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True).stdout
        bad = set()
        for line in out.splitlines():
            m = ERR.match(line)
            if m and COPY in m.group(1):
                bad.add(m.group(1).split(COPY, 1)[1])
        if not bad:
            errors = [l for l in out.splitlines() if l.startswith("[ERROR]")]
            print("\n".join(errors[:20]) if errors else "compiles; pending: %d" % len(read()))
            return 1 if errors else 0
        print("pending +%d" % len(bad), flush=True)
        write(read() + sorted(bad))


if __name__ == "__main__":
    sys.exit(main())
