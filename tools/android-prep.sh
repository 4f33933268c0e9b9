#!/usr/bin/env bash
# Run by Maven (phase generate-sources) after every AAR is copied to target/aar: puts their classes
# into target/classes, runs aapt (R.java and target/resources.ap_), and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # apt-get install android-framework-res
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt is aapt1 with API 29 framework resources: it reads neither aapt2's short
    # <id name="x"/> nor android:lStar (API 31). A local attr android_lStar keeps the R field name.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then   # this library's code reads its own R class
    pkgs+=("$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
rm -rf "$T/aar"   # copied afresh by every build, so a changed version leaves no stale AAR behind

# aapt1: of several -S dirs the first wins, so the app's res comes first; the AARs' res are overlays.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.brametec.datingapp
PROPS
