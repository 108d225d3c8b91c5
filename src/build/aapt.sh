#!/bin/bash
# Unpack the AARs that maven-dependency-plugin copied (plexus-archiver has no 'aar' unarchiver),
# then compile res/ + manifest with Debian's aapt (v1): R.java for the app and for every AAR
# that has resources (--extra-packages), plus a resources apk for Robolectric's binary mode.
# usage: aapt.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

extract() {  # extract <zip> <dir>
  rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
for kind in aar aar-test; do
  rm -rf "$OUT/$kind"; mkdir -p "$OUT/$kind"
  for f in "$OUT/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    extract "$f" "$OUT/$kind/$(basename "$f" .aar)"
  done
done

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$BASE/src/main/assets"
libres=(); pkgs=()
for d in "$OUT"/aar/*/; do
  [ -d "$d/res" ] && libres+=(-S "$d/res")
  # an AAR with a non-empty R.txt has code that may read its own <package>.R at run time
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$( ((${#pkgs[@]})) && printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: - || true)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${libres[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"
