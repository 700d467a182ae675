#!/bin/bash
# Unpacks the AARs, puts their classes on the class path and links all resources with aapt,
# which writes R for this app and for every library package, and the resource table.
set -e
T=target
rm -rf $T/aar $T/gen && mkdir -p $T/aar $T/gen $T/classes
S=""; P=""
for f in $T/aars/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; mkdir -p $d; (cd $d && jar xf ../../aars/$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf ../aar/$n/classes.jar)
  [ $n = constraintlayout ] && continue
  if [ -d $d/res ]; then
    # aapt 1 can't link ConstraintLayout's attributes: leave out the few library layouts that use them
    grep -l 'layout_constraint' $d/res/layout*/*.xml 2>/dev/null | xargs -r rm
    sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' $d/res/values/values.xml 2>/dev/null || true
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages ${P#:}:com.xm.uilibrary:com.xm.ui:com.bigkoo.pickerview -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<E2
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.sylator.xhouse.iot
E2
