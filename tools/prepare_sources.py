#!/usr/bin/env python3
"""Copies the sources that the build compiles into one folder (run by Maven in generate-sources):
src/main/java, less every path listed in build/excluded.txt, plus the stand-ins in stubs/sdk.
excluded.txt: one path a line, relative to src/main/java (a folder ends with /); '#' starts a comment.
usage: prepare_sources.py PROJECT_DIR OUT_DIR"""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
excluded = []
for line in open(os.path.join(root, 'build', 'excluded.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.append(line)
files, dirs = {e for e in excluded if not e.endswith('/')}, tuple(e for e in excluded if e.endswith('/'))

shutil.rmtree(out, ignore_errors=True)
for base, keep in ((os.path.join(root, 'src', 'main', 'java'), True), (os.path.join(root, 'stubs', 'sdk'), False)):
    for d, _, names in os.walk(base):
        for n in names:
            if not n.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, n), base).replace(os.sep, '/')
            if keep and (rel in files or rel.startswith(dirs)):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(d, n), dst)
