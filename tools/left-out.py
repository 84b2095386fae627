#!/usr/bin/env python3
"""Prints the README's "Left out of the build" list: every first-commit source file that
build-sources.txt does not bring in, grouped by folder, with the reason given for the group in
tools/left-out-reasons.txt ('<path prefix> <reason>' a line, '*' for the rest; the longest prefix wins;
a prefix with '*' in its file name, such as 'app/*Continuation.java', matches by pattern and wins over folders)."""
import fnmatch, os, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = "src/main/java/"
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=BASE, capture_output=True,
                       text=True).stdout.split()[-1]
files = [f[len(SRC):] for f in subprocess.run(["git", "ls-tree", "-r", "--name-only", first, SRC], cwd=BASE,
                                              capture_output=True, text=True).stdout.split()]
inc, exc = set(), set()
for line in open(os.path.join(BASE, "build-sources.txt")):
    line = line.split("#")[0].strip()
    if line:
        (exc if line.startswith("-") else inc).add(line.lstrip("-").rstrip("/"))


def listed(path, names):
    return any(path == n or path.startswith(n + "/") for n in names)


reasons = []
for line in open(os.path.join(BASE, "tools/left-out-reasons.txt")):
    if line.strip() and not line.startswith("#"):
        prefix, reason = line.strip().split(" ", 1)
        prefix = "" if prefix == "*" else prefix
        reasons.append((prefix.rstrip("/"), reason))
out = [f for f in files if not listed(f, inc) or listed(f, exc)]
def reason(path):
    globs = [r for p, r in reasons if "*" in os.path.basename(p) and fnmatch.fnmatch(path, p)]
    if globs:
        return globs[0]
    return max((p for p in reasons if listed(path, [p[0]]) or p[0] == ""), key=lambda p: len(p[0]))[1]


groups = {}
for f in out:
    groups.setdefault((os.path.dirname(f), reason(f)), []).append(os.path.basename(f))
for folder, why in sorted(groups):
    names = sorted(groups[(folder, why)])
    print(f"- `{folder}/` ({len(names)}): {', '.join(names)}. {why}")
print(f"\n{len(out)} of {len(files)} first-commit source files are still out.", file=sys.stderr)
