#!/usr/bin/env bash
# Unpacks each aar of target/aars into target/aar-x/<name>/ and merges every classes.jar and libs/*.jar
# into target/classes, which the jar plugin packs as this module's jar.
set -euo pipefail
t=$1
# done once per set of aars
stamp="$t/classes/.merged"
[ -f "$stamp" ] && [ -z "$(find "$t/aars" -newer "$stamp" -name '*.aar')" ] && exit 0
rm -rf "$t/aar-x" && mkdir -p "$t/aar-x" "$t/classes"
for a in "$t"/aars/*.aar; do
  d="$t/aar-x/$(basename "$a" .aar)"
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml 2>/dev/null || true)
done
for j in "$t"/aar-x/*/classes.jar "$t"/aar-x/*/libs/*.jar; do
  [ -f "$j" ] && (cd "$t/classes" && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' || true)
done
touch "$stamp"
