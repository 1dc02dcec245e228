#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the app's and the AARs' resources with
# Debian's aapt2, keeping every id that R.java gives. Run by Maven in generate-sources.
set -euo pipefail
T=target A=target/aar R=target/generated-sources/r
rm -rf "$A" "$R"
mkdir -p "$A/flat" "$R" "$T/classes" "$T/test-classes/com/android/tools"

awk '/ static final class /{type=$5} /public static int [A-Za-z0-9_]+ = -?[0-9]+;/ && type!="styleable" {
    sub(";", "", $6); printf "com.galdalio.clash:%s/%s = 0x%08x\n", type, $4, $6 }' \
    src/main/java/com/galdalio/clash/R.java > "$A/ids.txt"

libs=() packages=()
while IFS=: read -r group artifact type version scope file; do
    file=${file%% *}
    dir="$A/$group.$artifact"
    unzip -q -o "$file" -d "$dir"
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$A/flat/$group.$artifact.zip"
        libs+=(-R "$A/flat/$group.$artifact.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done < <(grep ':aar:' "$T/aars.txt" | sed 's/^ *//')

aapt2 compile --dir src/main/res -o "$A/app.zip"
aapt2 link -o "$T/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids "$A/ids.txt" \
    --java "$R" --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" -R "$A/app.zip"
rm "$R/com/galdalio/clash/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galdalio.clash
EOF
