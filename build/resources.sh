#!/bin/bash
# Resource step of the Maven build (generate-sources): unpacks the AARs' classes onto the class
# path, compiles app and AAR resources with Debian's aapt into target/app.ap_, pins every shipped
# resource to its number in the committed R.java, writes the library R classes and Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/res-app $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

main_aars=$(tr ':' '\n' < $T/aars-main.txt)
all_aars=$(tr ':' '\n' < $T/aars-all.txt)
res_args=() ; asset_args=() ; packages=()
for aar in $all_aars; do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    unzip -q -o "$aar" -d "$dir"
    dest=$T/test-classes
    grep -qxF "$aar" <<< "$main_aars" && dest=$T/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$dest" = "$T/classes" ] || continue
    [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
    [ -d "$dir/res" ] || continue
    # aapt v1 (Android 10) reads neither folders newer than API 29 nor <id name=>, nor format= on
    # android: attributes, nor a forward reference to an id that a later layout creates.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' {} +
    if [ -s "$dir/R.txt" ]; then
        declared=$(grep -rhoE 'type="id" name="[^"]+"' "$dir/res"/values* 2>/dev/null | sed -E 's/.*name="([^"]+)"/\1/' || true)
        { echo '<resources>'
          awk '$2=="id"{print $3}' "$dir/R.txt" | grep -vxF -f <(echo "$declared"; echo '#') \
              | sed 's/.*/<item type="id" name="&"\/>/'
          echo '</resources>'; } > "$dir/res/values/zz_declared_ids.xml" 2>/dev/null || true
        packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    res_args+=(-S "$dir/res")
done

cp -r src/main/res $T/res-app
python3 build/pin_resources.py src/main/java/com/alrorio/padmashrimp/R.java $T/res-app $T/aars

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
    -S $T/res-app "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra" \
    -m -J $T/generated-sources/r -F $T/app.ap_
rm -f $T/generated-sources/r/com/alrorio/padmashrimp/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/app.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.alrorio.padmashrimp
PROPS
