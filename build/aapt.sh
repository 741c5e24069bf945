#!/bin/bash
# Links the app's res/ with every unpacked AAR's res/ in one aapt (v1) run.
#   $1 = target dir (holds aars/ from maven-dependency-plugin), $2 = AndroidManifest.xml, $3 = app res dir,
#   $4 = the app's hand-written R.java, whose ids are pinned (public.xml + ids.xml, written here each build)
#   $5... = further res dirs of the app (stand-ins), linked after the app's own
# Output: $1/resources.ap_ (for Robolectric), $1/generated-sources/r (R.java of every library package).
# The app's own R (com.obvitec.wefunbbs) is hand-written in src/main/java, so aapt's copy is removed.
set -euo pipefail
T=$1; MANIFEST=$2; APPRES=$3; RJAVA=$4; shift 4
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PIN="$T/pinned-res"; rm -rf "$PIN"; mkdir -p "$PIN/values"
python3 "$(dirname "$0")/tools/r2public.py" "$RJAVA" "$APPRES" "$PIN/values" "$@" 2>"$T/r2public.log"
RES=(-S "$PIN" -S "$APPRES")
for d in "$@"; do RES+=(-S "$d"); done
for d in $(ls -d "$T"/aars/*/ | sort); do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
done
python3 "$(dirname "$0")/fixres.py" "$T/aars"
# The app's assets (src/main/assets beside res/) go into the same package.
ASSETS=(); [ -d "$(dirname "$APPRES")/assets" ] && ASSETS=(-A "$(dirname "$APPRES")/assets")
GEN="$T/generated-sources/r"; FULL="$T/aapt-full-r"; rm -rf "$GEN" "$FULL"; mkdir -p "$GEN" "$FULL"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" -I "$FW" -J "$FULL" -F "$T/resources.ap_"
# The app keeps its hand-written R (src/main/java); aapt's full R is only read, never compiled.
python3 "$(dirname "$0")/libr.py" "$FULL/${APP_PKG//.//}/R.java" "$T/aars" "$GEN"
echo "aapt: $(( ${#RES[@]} / 2 )) res dirs -> $T/resources.ap_"
