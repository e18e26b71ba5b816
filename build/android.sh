#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes to target/aar-classes, res/ for aapt).
# Makes the R classes (app and library packages), BuildConfig and the resource package that
# Robolectric loads, with Debian's aapt. Called by the pom with the build directory.
set -e
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen/com/mumu/videochat/india" "$target/test-classes/com/android/tools"
for file in "$target"/aar/*.aar; do
  dir="${file%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
    # Debian's aapt reads <id name=".."/> only in its older form
    [ -d "$dir/res/values" ] && sed -i 's#<id name=#<item type="id" name=#' "$dir"/res/values/*.xml
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"
    done
  fi
done
args=() packages=()
for aar in "$target"/aar/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "$aar/res")
    packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets "${args[@]}" -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
cat > "$gen/com/mumu/videochat/india/BuildConfig.java" <<JAVA
package com.mumu.videochat.india;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mumu.videochat.india";
}
JAVA
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mumu.videochat.india
PROPS
