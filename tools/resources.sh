#!/usr/bin/env bash
# Makes R.java for the app and for every AAR package with Debian's aapt (v1), and the resource
# package that Robolectric reads in binary mode. Called by the build (pom.xml) with the target dir.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$base/target/aars
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects <id name="x"/> in values; it takes <item type="id" name="x"/>
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
  res_args+=(-S "${dir%/}/res")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
stamp=$target/resources.stamp
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -n 1)" ]; then
  exit 0
fi
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.peldera.pvleadmanagement
PROPS
if [ -d "$base/src/main/assets" ]; then
  echo "android_merged_assets=$base/src/main/assets" >> "$target/test-classes/com/android/tools/test_config.properties"
fi
touch "$stamp"
