#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aars, runs Debian's aapt over src/main/res, stubs/res and every AAR's res/ to make R
# (and R2, butterknife's library twin of R) for each package whose R the code imports, and writes
# the resource apk and the config through which Robolectric loads it.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-jars $T/aar-res $T/aar-classes $T/generated-sources/r $T/classes/com/android/tools

res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-jars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" $T/aar-res/$name
    unzip -q -o "$aar" classes.jar AndroidManifest.xml -d "$dir" 2>/dev/null || true
    unzip -q -o "$aar" 'res/*' -d $T/aar-res/$name 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/aar-classes -x 'META-INF/*'
  fi
  case $name in monitor-*|espresso-*) continue ;; esac
  if [ -d $T/aar-res/$name/res ] && [ -n "$(ls -A $T/aar-res/$name/res)" ]; then
    res_args+=(-S $T/aar-res/$name/res)
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done

own=(com.dorrotor.hlbaselibrary com.dorrotor.jpptbaselibrary com.dorrotor.baselibrary com.luck.picture.lib
     com.baidu.ocr.ui com.bigkoo.pickerview com.ralmetra)
extra=$(IFS=:; echo "${own[*]}:${packages[*]}")
stub_res=()
[ -d stubs/res ] && stub_res=(-S stubs/res)

aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${stub_res[@]}" "${res_args[@]}" --auto-add-overlay \
  -I $FRAMEWORK --extra-packages "$extra" -F $T/vehicle.ap_

# R2: the same constants under butterknife's name, for each package whose code uses R2.
for pkg in com.dorrotor.hlbaselibrary com.dorrotor.jpptbaselibrary com.dorrotor.jppt.vehicle; do
  d=$T/generated-sources/r/${pkg//.//}
  sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done

base=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$base/$T/vehicle.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dorrotor.jppt.vehicle
EOF
