#!/usr/bin/env bash
# Debian's aapt over the app's res/ and each library's res/: the R classes of the app and of every library
# package (one id space, as the libraries read theirs at run time), and the resources apk Robolectric loads.
# Usage: aapt.sh ROOT TARGET FRAMEWORK_RES_APK
set -euo pipefail
root=$1 t=$2 fw=$3
libs=$root/android-libs/target/aar-x
gen=$t/generated-sources/r
rm -rf "$gen" "$t/lib-res" && mkdir -p "$gen" "$t/lib-res" "$t/test-classes/com/android/tools"
args=() pkgs=()
for d in "$libs"/*/; do
  name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/lib-res/$name"
    args+=(-S "$t/lib-res/$name")
  fi
done
# values that name framework attributes newer than the API 29 framework-res.apk
python3 "$root/app/strip-new-attrs.py" "$fw" "$t/lib-res"
# the API 29 framework-res lacks the camera and microphone service types: aapt gets a copy without them,
# Robolectric reads the manifest itself
mkdir -p "$t/aapt" && sed 's/foregroundServiceType="camera|microphone|/foregroundServiceType="/' "$root/src/main/AndroidManifest.xml" > "$t/aapt/AndroidManifest.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.torsario.parsai | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$t/aapt/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.torsario.parsai
P
