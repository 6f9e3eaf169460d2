#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved onto the class path and runs aapt once over the app's
# resources and every AAR's, making R for the app and each library package.
# Usage: build-resources.sh <target dir> <generated R sources dir>
set -euo pipefail
cd "$(dirname "$0")"
target=$1 gen=$2
aars=$target/aars
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() packages=()
unpack() { # <aar> <classes dir>
  local dir=$aars/$(basename "$1" .aar)
  [ -d "$dir" ] || unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}
for aar in $(tr ':' ' ' < "$target/aars-main.txt"); do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -f "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in $(tr ':' ' ' < "$target/aars-test.txt"); do
  grep -q "$aar" "$target/aars-main.txt" || unpack "$aar" "$target/test-classes" > /dev/null
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
