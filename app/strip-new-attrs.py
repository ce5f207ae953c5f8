"""Drops, from the libraries' copied res/, each use of a framework attribute that the API 29
framework-res.apk (Debian's, what aapt links against) does not define: the <item>s and styleable <attr>s naming it and the
XML attributes setting it; and writes the newer <id name="x"/> as the <item type="id"> aapt reads. Usage: strip-new-attrs.py FRAMEWORK_RES_APK LIB_RES_DIR"""
import os, re, subprocess, sys

fw, top = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))
item = re.compile(r'\s*<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)', re.S)
attr = re.compile(r'\s+android:(\w+)="[^"]*"')
ref = re.compile(r'\?android:attr/(\w+)|\?android:(\w+)')
for base, _, files in os.walk(top):
    for f in files:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(base, f)
        s = open(p, encoding="utf-8").read()
        t = item.sub(lambda m: m.group(0) if m.group(1) in known else "", s)
        t = re.sub(r'\s*<attr name="android:(\w+)"[^>]*?(/>|>.*?</attr>)',
                   lambda m: m.group(0) if m.group(1) in known else "", t, flags=re.S)
        t = attr.sub(lambda m: m.group(0) if m.group(1) in known else "", t)
        # a style value or drawable that refers to a missing attribute: drop the whole <item>
        t = re.sub(r'\s*<item[^>]*>[^<]*\?android:(?:attr/)?(\w+)[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in known else "", t)
        t = re.sub(r'<id name="(\w+)"\s*/>', r'<item name="\1" type="id"/>', t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
