#!/bin/sh
# Unpacks the AARs that copy-dependencies put in target/aar: their classes go to target/classes, their
# res is linked by aapt with the app's into target/app.apk for Robolectric, and their R classes compiled.
set -e
cd target
rm -rf aarx gen && mkdir -p aarx gen classes
res= pk=
for a in aar/*.aar; do
  d=aarx/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  [ ! -d "$d/res" ] || { res="$res -S $d/res"; pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; }
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J gen --extra-packages "${pk#:}"
javac -nowarn -d classes $(find gen -name R.java ! -path '*/quararix/*')
