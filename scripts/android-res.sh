#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs in target/aars, puts their classes on the
# class path, and has Debian's aapt build R and target/resources.ap_ from src/main/res and the
# libraries' res. It also writes the test config by which Robolectric finds the manifest and the
# resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
U=$T/aar-unpacked
rm -rf "$U" "$T/gen-ids" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/gen-ids/values" "$T/generated-sources/r" "$T/assets"

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$U/$name
  unzip -q -o "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; done
  true
}

res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  unpack "$aar" "$T/classes"
  dir=$U/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects <id name=".."/> in values and a format on android: attrs in styleables.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g; s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# Layouts that use @id/x before any @+id/x: declare every id up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$U"/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$T/gen-ids/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -S "$T/gen-ids" \
  -A "$T/assets" -J "$T/generated-sources/r" \
  --custom-package bukhari.labelmaker --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=bukhari.labelmaker
PROPS
