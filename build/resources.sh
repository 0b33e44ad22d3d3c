#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ into aapt) and compiles
# src/main/res with Debian's aapt into R classes and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/aar/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar')" ]; then
  for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null || [ $? = 11 ]
    done
  done
  touch $stamp
fi
res=(); pkgs=()
for d in $T/aar/*/; do
  case "$d" in */androidx.*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=be.valretro.mobile.android
P
