#!/bin/sh
# Run by the build (pom.xml, generate-sources): unpacks each AAR that Maven copied to target/aar, puts its
# classes into the class output, and links the app's resources with every AAR's res/ through Debian's aapt.
# It writes R.java for the app, for each library and for the packages whose R the code imports, the resource
# apk that Robolectric reads, and Robolectric's test_config.properties.
set -e
target=$(cd "$1" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
gen="$target/generated-sources/r"
mkdir -p "$target/classes"

res_args=""
packages="app.payment:common"
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ]; then
    res_args="$res_args -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$package"
  fi
done

manifest="$root/src/main/AndroidManifest.xml"
assets="$root/src/main/assets"
apk="$target/resources.ap_"
rm -rf "$gen" && mkdir -p "$gen"
set -- package -f -m --auto-add-overlay --min-sdk-version 17 -M "$manifest" -S "$root/src/main/res"
[ -d "$assets" ] && set -- "$@" -A "$assets"
# shellcheck disable=SC2086
aapt "$@" $res_args -I "$framework" -J "$gen" -F "$apk" --extra-packages "$packages"

config="$target/generated-test-resources/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_merged_assets=$assets
android_custom_package=ir.braralin
PROPS
