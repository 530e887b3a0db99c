#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths and builds R and the
# resource table with Debian's aapt. $1 = the build directory (target).
set -euo pipefail
t=$1; top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-res" "$t/generated-sources/r"
unpack() { # $1 = aar dir, $2 = classes dir, $3 = where the AARs are unpacked
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); w="$t/$3/$n"
    [ -e "$w/.done" ] && continue
    mkdir -p "$w"; unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$w" 2>/dev/null || true
    for j in "$w"/classes.jar "$w"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? -le 11 ]; fi   # 1 or 11: only META-INF inside
      if [ -e "$j" ]; then unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; fi   # Kotlin finds top-level functions through these
    done
    # Debian's aapt (Android 10) reads neither <id name=".."/> nor typed android: attrs nor lStar
    [ ! -d "$w/res" ] || find "$w/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e '/<attr name="android:lStar"/d' {} +
    touch "$w/.done"
  done
}
unpack "$t/aar" "$t/classes" aar-res
unpack "$t/aar-test" "$t/test-classes" aar-res-test
res=(); pkgs=()
for w in "$t"/aar-res/*; do
  [ -d "$w/res" ] || continue
  res+=(-S "$w/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$w/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=app.oreason.android
P
