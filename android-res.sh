#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and links
# src/main/res with their res/ into R sources and target/app.ap_, the resource package Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-unpacked generated-sources/r && mkdir -p aar-unpacked generated-sources/r classes
res=() packages=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
  if [ -f "$dir/classes.jar" ]; then (cd classes && jar xf "../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  # androidx.core keeps the R class in src/main/java.
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.core ]; then packages+=("$package"); fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J generated-sources/r -F app.ap_
