#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (androidx.test:monitor's on the test class path only) and runs Debian's aapt over
# src/main/res and every AAR's res/ and assets/: it writes R for ab.java.programming and for each library
# package to target/generated-sources/r, and the resources file that Robolectric reads to
# target/resources.ap_.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base="$1"
out="$2"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aar/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        # aapt 1 rejects <id name="x"/> in values.xml.
        if [ -f "$dir/res/values/values.xml" ]; then
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
        fi
    fi
    # androidx.test:monitor is for the tests alone: its classes only, on the test class path.
    case "$(basename "$aar")" in
        monitor-*)
            unzip -q -o "$dir/classes.jar" -d "$out/test-classes" -x 'META-INF/*'
            continue
            ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ]; then
        res_args+=(-A "$dir/assets")
    fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$out/generated-sources/r" \
    -F "$out/resources.ap_"
