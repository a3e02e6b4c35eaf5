#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the class path (test-scope AARs on the
# test class path only) and runs aapt once over the app's resources and the AARs', making R for
# both app packages and every AAR package, and the resource table Robolectric loads.
#   aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."
work="$target/aars/x"
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # jar, dest
  unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
}

res=()
packages=(com.sv.muharrammix)
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$target/aars/main/$name.aar" ]; then out="$target/classes"; else out="$target/test-classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unpack "$jar" "$out"; fi
  done
  if [ "$out" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
