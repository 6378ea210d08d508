#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar, puts their classes
# on the class path, and runs Debian's aapt once to make R for the app and each library, and the
# resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
t=target
rm -rf $t/aars $t/r
mkdir -p $t/aars $t/r $t/classes/com/android/tools
res=(-S src/main/res)
pkgs=
for aar in $t/aar/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
# Debian's aapt reads neither <id name="x"/> nor an android: attr that gives a format.
sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  $t/aars/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A src/main/assets --extra-packages "${pkgs#:}" -J $t/r -F $t/res.apk
echo "android_resource_apk=$PWD/$t/res.apk" > $t/classes/com/android/tools/test_config.properties
