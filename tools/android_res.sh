#!/bin/bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#   android_res.sh <target dir> <app manifest> <app res dir> <framework-res.apk> [<app assets dir>]
# Inputs : <target>/aars/<artifactId>/{res,R.txt,AndroidManifest.xml}  (dependency:unpack-dependencies)
# Outputs: <target>/generated-sources/r        app R.java (aapt) + one R.java per AAR package (gen_r.py)
#          <target>/android/resources.ap_      binary resources + compiled manifest (+ assets), for Robolectric
#          <target>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=$1; MANIFEST=$2; APPRES=$3; FW=$4; ASSETS=${5:-}
TOOLS=$(cd "$(dirname "$0")" && pwd)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/android" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. names the API-29 framework knows (android:attr/lStar is not among them)
[ -s "$T/android/fw-resources.txt" ] || aapt dump resources "$FW" 2>/dev/null \
  | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' | awk '{print $4}' | sort -u \
  > "$T/android/fw-resources.txt"

# 2. aapt-v1-compatible copies of every AAR res/ folder
rm -rf "$T/android/res-filtered"
python3 "$TOOLS/filter_res.py" --fw "$T/android/fw-resources.txt" --api 29 \
  --out "$T/android/res-filtered" "$T"/aars/*

# 3. aapt: app first (-S order = precedence), then the libraries
S=()
for d in "$T"/android/res-filtered/*/res; do [ -n "$(ls -A "$d")" ] && S+=(-S "$d"); done
A=(); [ -n "$ASSETS" ] && [ -d "$ASSETS" ] && A=(-A "$ASSETS")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
rm -f "$T/android/resources.ap_"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -S "$APPRES" "${S[@]}" "${A[@]}" \
    -I "$FW" -J "$T/generated-sources/r" --output-text-symbols "$T/android" \
    -F "$T/android/resources.ap_" > "$T/android/aapt.log" 2>&1; then
  grep -v "has no default translation" "$T/android/aapt.log" >&2; echo "aapt failed" >&2; exit 1
fi

# 4. R classes of the maker's library packages that the code imports and no file holds: the app's ids
APP_R="$T/generated-sources/r/com/zalvono/projectkailash/R.java"
for pkg in com.zalvono.projectkailash.cn com.zalvono.sylib.core com.zalvono.sylib.syapi_common \
    com.zalvono.sylib.syapi_http3 com.zalvono.sylib.sycertificatemanager com.zalvono.sylibx.gdprhelper \
    com.zalvono.sylibx.sycertificatemanager com.zalvono.sylibx.symediauploader com.zalvono.symediawatcher; do
  d="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$d"
  sed "s/^package com\.zalvono\.projectkailash;/package $pkg;/" "$APP_R" > "$d/R.java"
done

# 5. library R classes with the final ids
python3 "$TOOLS/gen_r.py" "$T/android/R.txt" "$T/generated-sources/r" "$T"/aars/*

# 6. tell Robolectric where the binary resources and the manifest are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/android/resources.ap_
android_merged_manifest=$(cd "$(dirname "$MANIFEST")" && pwd)/$(basename "$MANIFEST")
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
