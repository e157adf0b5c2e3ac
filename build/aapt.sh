#!/bin/bash
# Unpacks the AARs' classes into target/classes; makes R for the app and every AAR package, and the
# resource APK that Robolectric reads.
set -eu
t=target
mkdir -p $t/generated-sources/r $t/classes $t/aar
res=(); pkgs=()
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename $f .aar)
  if [ ! -d $d ]; then
    unzip -qo $f -d $d
    # aapt (v1) reads neither <id> tags nor a format on an android: attribute, both of which aapt2 writes
    [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
    # aapt (v1) wants every id that a layout names before it is declared to be declared with @+id
    [ -d $d/res ] && find $d/res -name '*.xml' -path '*layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs+=($p)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $t/resources.ap_
