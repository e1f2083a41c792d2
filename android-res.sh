#!/bin/bash
# Run by Maven (pom.xml, generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class paths, makes R and the resource apk with Debian's
# aapt, and tells Robolectric where the apk and the manifest are.
set -e
cd "$(dirname "$0")"
t=target
res=()
for aar in $t/aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    # Robolectric's own AARs (androidx.test) are for the tests alone.
    case $(basename "$d") in androidx.*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    unzip -qo "$d/classes.jar" -d $classes
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
