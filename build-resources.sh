#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied, puts their classes into target/classes,
# and gives every res/ to one aapt call, which writes R for the app and each library package,
# and the resource apk that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/aar target/classes target/generated-sources/r
res_args=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F target/resources.ap_
