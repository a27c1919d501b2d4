#!/usr/bin/env python3
"""Writes values/public.xml and values/zz_ids.xml into the copied app res folder, so that aapt v1
gives each shipped resource the number the committed R.java holds for it.

Usage: pin_resources.py R.java RES_DIR AARS_DIR"""
import glob, os, re, sys

r_java, res, aars = sys.argv[1:4]
committed = {}
kind = None
for line in open(r_java):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
    if m:
        committed[(kind, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF

shipped = {}  # (kind, R field) -> resource name
for path in glob.glob(os.path.join(res, "*", "*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    if folder != "values":
        name = os.path.basename(path).split(".")[0]
        shipped[(folder, name)] = name
        continue
    text = open(path, encoding="utf-8").read()
    for tag, name in re.findall(r'<(color|string|string-array|array|style|item type="id")\s[^>]*?name="([^"]+)"', text):
        kind = {"string-array": "array", 'item type="id"': "id"}.get(tag, tag)
        shipped[(kind, name.replace(".", "_"))] = name
ids = set()
for path in glob.glob(os.path.join(res, "*", "*.xml")):
    ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()))
for name in ids:
    shipped[("id", name)] = name
for path in glob.glob(os.path.join(aars, "*", "R.txt")):
    for line in open(path):
        parts = line.split()
        if len(parts) == 4 and parts[1] not in ("styleable", "style", "attr"):
            shipped.setdefault((parts[1], parts[2]), parts[2])

with open(os.path.join(res, "values", "zz_ids.xml"), "w") as out:
    out.write("<resources>\n")
    for name in sorted(ids):
        out.write('    <item type="id" name="%s"/>\n' % name)
    out.write("</resources>\n")
with open(os.path.join(res, "values", "public.xml"), "w") as out:
    out.write("<resources>\n")
    for (kind, field), value in sorted(committed.items()):
        if (kind, field) in shipped:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, shipped[(kind, field)], value))
    out.write("</resources>\n")
